/*
 * Copies every row of the older SERVER_LIST_TABLE into the LoginInfo table and then empties the
 * old table, all on the calling thread. moveData drives the sequence. getServerListData turns each
 * cursor row into a LoginInfoEntity, re-encodes the DES-encoded login password with AES, and
 * records any read exception in readFailed. moveData then inserts whatever was collected through
 * the login DAO, and calls clearDatabase only if readFailed stayed false. The reader and the
 * clearer each open their own ServerListDB connection and close it in a finally block.
 */
package com.velveza.libraryasustorlogin.share;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.login.database.ServerListDB;
import com.velveza.libraryasustorlogin.utilities.ParsingTool;

import java.util.ArrayList;

/**
 * 把舊有的ServerList資料庫轉移到新的LoginInfo
 */
public class DatabasePorter {
    private static final String TAG = DatabasePorter.class.getCanonicalName();

    /**
     * Set by getServerListData when the read throws and checked by moveData afterwards. It is
     * reset at the start of every moveData, so a reused instance does not carry a failure over
     * from an earlier run.
     */
    private boolean readFailed;

    public interface PorterCallback {
        void done();
    }

    /**
     * Runs synchronously on the caller's thread, in order: read, insert, clear, notify. A failed
     * or partial read leaves the table uncleared, and done is still called.
     */
    public void moveData(@NonNull Context context, @NonNull PorterCallback callback) {
        readFailed = false;
        // (1) Get data from ServerList table
        ArrayList<LoginInfoEntity> loginInfoList = getServerListData(context);
        // (2) Insert ServerList data into LoginInfo table
        LoginDatabase.getInstance(context).LoginDao().insertLoginInfo(loginInfoList);
        // (3) Reset ServerList table
        if (!readFailed) {
            // Clearing comes after the insert, so old rows are removed only once their copies have
            // been handed to the DAO. An empty old table yields an empty insert and a delete that
            // removes nothing.
            clearDatabase(context);
        }
        // (4) Notify caller
        callback.done();
    }

    private ArrayList<LoginInfoEntity> getServerListData(@NonNull Context context) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        // Created before the try, so the method always returns a list. It is empty when the table
        // is empty or the query fails before the first row, and it holds the rows already read
        // when an exception stops the loop partway.
        ArrayList<LoginInfoEntity> importList = new ArrayList<>();
        try {
            ServerListDB serverListDB = new ServerListDB(context);
            db = serverListDB.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM SERVER_LIST_TABLE", null);

            if (cursor != null) {
                // (1) Get all data which is used to make a LoginInfo
                if (cursor.getCount() > 0) {
                    // Indexes are looked up once by column name before the loop rather than per
                    // row, so the physical column order of the old table does not matter.
                    int hostColumn = cursor.getColumnIndex("_name");
                    int accountColumn = cursor.getColumnIndex("_account");
                    int passwordColumn = cursor.getColumnIndex("_password");
                    int portColumn = cursor.getColumnIndex("_port");
                    int httpsColumn = cursor.getColumnIndex("_forceSSL");
                    int ddnsColumn = cursor.getColumnIndex("_ddns");
                    int macColumn = cursor.getColumnIndex("_macAddr");
                    int portHttpColumn = cursor.getColumnIndex("_port_http");
                    int portHttpsColumn = cursor.getColumnIndex("_port_https");
                    int wanipColumn = cursor.getColumnIndex("_wanIp");
                    int nameColumn = cursor.getColumnIndex("_serverName");
                    int ipListColumn = cursor.getColumnIndex("_ipArray");
                    int macListColumn = cursor.getColumnIndex("_macArray");
                    int serialColumn = cursor.getColumnIndex("_serial");
                    int wowAccountColumn = cursor.getColumnIndex("_wow_username");
                    int wowPasswordColumn = cursor.getColumnIndex("_wow_pwd");
                    int wowDevicesColumn = cursor.getColumnIndex("_wow_devices");
                    int enableWowColumn = cursor.getColumnIndex("_enable_wow");

                    // A fresh cursor sits before the first row, so the first moveToNext lands on
                    // row 0 and the loop ends after the last row.
                    while (cursor.moveToNext()) {
                        // Old passwords are DES encoded, new ones are stored AES encoded
                        String password = ParsingTool.decodePasswordByDES(cursor.getString(passwordColumn));
                        String wowPwd = ParsingTool.decodePasswordByDES(cursor.getString(wowPasswordColumn));

                        LoginInfoEntity contact = new LoginInfoEntity();
                        contact.setHost(cursor.getString(hostColumn));
                        contact.setAccount(cursor.getString(accountColumn));
                        // The plain password produced by the DES decode above is what
                        // encodePasswordByAES receives.
                        contact.setPassword(ParsingTool.encodePasswordByAES(context, password));
                        contact.setPort(cursor.getString(portColumn));
                        // Boolean.parseBoolean yields true only for the text "true" in any letter
                        // case; null or any other stored value becomes false.
                        contact.setUseHttps(Boolean.parseBoolean(cursor.getString(httpsColumn)));
                        contact.setDdns(cursor.getString(ddnsColumn));
                        // The old MAC address column becomes the host id, which DatabaseMerger
                        // later pairs with the account to delete or update a row.
                        contact.setHostId(cursor.getString(macColumn));
                        contact.setPortHttp(cursor.getString(portHttpColumn));
                        contact.setPortHttps(cursor.getString(portHttpsColumn));
                        contact.setWanIp(cursor.getString(wanipColumn));
                        contact.setServerName(cursor.getString(nameColumn));
                        contact.setIpArray(cursor.getString(ipListColumn));
                        contact.setMacArray(cursor.getString(macListColumn));
                        contact.setSerial(cursor.getString(serialColumn));
                        contact.setWowUserName(cursor.getString(wowAccountColumn));
                        contact.setWowPwd(wowPwd);
                        contact.setWowDevices(cursor.getString(wowDevicesColumn));
                        contact.setEnableWow(cursor.getString(enableWowColumn));
                        importList.add(contact);
                    }
                }
            }
        } catch (Exception ex) {
            // Exceptions from opening the database, running the query or converting a row all land
            // here. The flag makes moveData keep the old table so that its rows are not lost.
            readFailed = true;
            LogTool.e(TAG, ex.getMessage());
        } finally {
            if (db != null) {
                try {
                    db.close();
                } catch (Exception ex) {
                    LogTool.e(TAG, ex.getMessage());
                }
            }
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ex) {
                    LogTool.e(TAG, ex.getMessage());
                }
            }
        }
        return importList;
    }

    /**
     * Opens a writable connection and deletes every row by passing a null where clause. Failures
     * are only logged, so moveData still reports done.
     */
    private void clearDatabase(@NonNull Context context) {
        SQLiteDatabase db = null;
        try {
            ServerListDB serverListDB = new ServerListDB(context);
            db = serverListDB.getWritableDatabase();
            db.delete("SERVER_LIST_TABLE", null, null);
        } catch (Exception ex) {
            LogTool.e(TAG, ex.getMessage());
        } finally {
            if (db != null) {
                try {
                    db.close();
                } catch (Exception ex) {
                    LogTool.e(TAG, ex.getMessage());
                }
            }
        }
    }
}
