package com.velveza.libraryasustorlogin.login.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.NasInfoDao;
import unnamed.NasLoginInfoDao;

/**
 * The older login database "VelvezaLogin.db" (used by LoginManager, LoginContainerActivity,
 * LoginInfoProvider, share/*) with the table `table_loginInfo` (LoginInfoEntity), kept in step with
 * the current one (LoginDatabaseKt) so sibling apps reading it see the same servers. Its nasLoginInfoDao()
 * and nasInfoDao() are the current database's.
 */
public abstract class LoginDatabase extends RoomDatabase {

    public static final String DB_NAME = "VelvezaLogin.db";

    private static volatile LoginDatabase instance;

    private Context appContext;

    public abstract LoginDao LoginDao();

    public LoginDao loginInfoDao() {
        return LoginDao();
    }

    public LoginDao getLoginInfoDao() {
        return LoginDao();
    }

    /** The saved servers live in the current database; callers reach them through this one too. */
    public NasLoginInfoDao nasLoginInfoDao() {
        return LoginDatabaseKt.getInstance(appContext).nasLoginInfoDao();
    }

    public NasInfoDao nasInfoDao() {
        return LoginDatabaseKt.getInstance(appContext).nasInfoDao();
    }

    public static LoginDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (LoginDatabase.class) {
                if (instance == null) {
                    LoginDatabase db = Room.databaseBuilder(context.getApplicationContext(), LoginDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                    db.appContext = context.getApplicationContext();
                    instance = db;
                }
            }
        }
        return instance;
    }
}
