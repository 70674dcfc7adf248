/*
 * Room database for search records, created on first use as a process-wide singleton stored in
 * record.db and exposing its DAO.
 */
package com.velveza.aimaster.search.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.RecordDao;

public abstract class RecordDatabase extends RoomDatabase {
    public static RecordDatabase instance;
    public static RecordDatabase getInstance(Context context) {
        if (instance == null) {
            // Built from the application context so no activity is retained; main-thread queries
            // are what let loadRecords() read synchronously.
            instance = Room.databaseBuilder(context.getApplicationContext(), RecordDatabase.class, "record.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
    public abstract RecordDao recordDao();
}
