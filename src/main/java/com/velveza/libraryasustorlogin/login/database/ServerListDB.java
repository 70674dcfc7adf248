package com.velveza.libraryasustorlogin.login.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The older app's SQLite server list, table SERVER_LIST_TABLE (read by DatabasePorter and the
 * launcher's move of the old server list). Its rows are read once, moved into the login
 * database, and the table is then cleared.
 */
public class ServerListDB extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "ServerList.db";
    public static final String TABLE_NAME = "SERVER_LIST_TABLE";

    public ServerListDB(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The columns the callers read; the password columns hold the old encoded values.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _name TEXT, _account TEXT, _password TEXT, _port TEXT, _forceSSL TEXT, _ddns TEXT, _macAddr TEXT, _port_http TEXT, _port_https TEXT, _wanIp TEXT, _serverName TEXT, _ipArray TEXT, _macArray TEXT, _serial TEXT, _wow_username TEXT, _wow_pwd TEXT, _wow_devices TEXT, _enable_wow TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
