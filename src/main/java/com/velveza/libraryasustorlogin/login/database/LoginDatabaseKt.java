/*
 * Holds one process-wide Room database for the current login tables, built on the first
 * getInstance call and returned to every later caller. Room supplies the generated
 * LoginDatabaseKt_Impl, whose DAO getters the two alias methods forward to.
 */
package com.velveza.libraryasustorlogin.login.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.NasInfoDao;
import unnamed.NasLoginInfoDao;

/**
 * The current login database "VelvezaNasLogin.db" (used by AppDatabaseProvider.getDatabase,
 * RoomTable.world, LoginManager, LoginSession, LoginContainerActivity, LoginViewModel): the saved
 * servers (`table_nas_login_info`, NasLoginInfoEntity) and what each login reported (`table_nas_info`,
 * NasInfoEntity).
 */
public abstract class LoginDatabaseKt extends RoomDatabase {

    public static final String DB_NAME = "VelvezaNasLogin.db";

    private static volatile LoginDatabaseKt instance;

    public abstract NasLoginInfoDao nasLoginInfoDao();

    public abstract NasInfoDao nasInfoDao();

    public NasLoginInfoDao loginInfoDao() {
        return nasLoginInfoDao();
    }

    public NasLoginInfoDao nasLoginDao() {
        return nasLoginInfoDao();
    }

    public static LoginDatabaseKt getInstance(Context context) {
        // The volatile field lets callers skip the lock once the database is built. The second
        // check stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (LoginDatabaseKt.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an Activity;
                    // allowMainThreadQueries lets the DAOs run on the UI thread.
                    instance = Room.databaseBuilder(context.getApplicationContext(), LoginDatabaseKt.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
