/*
 * Room database holding receiver rows keyed by host id and account, exposed as one lazily built
 * process-wide instance that allows main-thread queries. Each helper rejects a null host or user
 * id, then runs a DatabaseOpener call through DBUtil.performBlocking on the DAO's database.
 * upsertReceiver combines the lookup with either an insert or a status update.
 */
package com.velveza.libraryasustorfcm.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import unnamed.DatabaseOpener;

public abstract class ReceiverDatabase extends RoomDatabase {
    public static ReceiverDatabase instance = null;

    public abstract DatabaseOpener receiverDao();

    public static ReceiverDatabase getInstance(Context context) {
        if (instance == null) {
            // Building on the application context keeps the singleton from holding on to whichever
            // Activity or Service first asked for it.
            Context appContext = context.getApplicationContext();

            instance = (ReceiverDatabase) Room.databaseBuilder(
                            appContext,
                            ReceiverDatabase.class,
                            "VelvezaFCMReceiver.db")
                    .allowMainThreadQueries()
                    .build();
        }

        return instance;
    }

    public final ReceiverEntity findReceiver(String host_id, String user_id) {
        if ((host_id == null) || (user_id == null)) {
            return null;
        }

        // Runs read-only and outside a transaction, returning whatever DatabaseOpener.find
        // produces for the pair.
        return (ReceiverEntity) DBUtil.performBlocking(
                (ReceiverDatabase_Impl) receiverDao().database,
                true,
                false,
                connection -> DatabaseOpener.find(connection, host_id, user_id)
        );
    }

    public final long insertReceiver(String host_id, String user_id, String status) {
        if ((host_id == null) || (user_id == null)) {
            return -1;
        }

        ReceiverEntity entity = new ReceiverEntity();
        entity.setHostId(host_id);
        entity.setAccount(user_id);
        entity.setStatus(status);

        DatabaseOpener dao = receiverDao();
        // Runs as a write inside a transaction, and the boxed Long from DatabaseOpener.insert is
        // unboxed as the result. The -1 returned above marks rejected null keys, and status itself
        // may be null.
        return (Long) DBUtil.performBlocking(
                (ReceiverDatabase_Impl) dao.database,
                false,
                true,
                connection -> DatabaseOpener.insert(connection, entity)
        );
    }

    public final long upsertReceiver(String host_id, String user_id, String status) {
        if ((host_id == null) || (user_id == null)) {
            return -1;
        }

        // When a row already exists only its status changes, and the Integer from updateStatus is
        // widened to long. So the return value is an insert result on one path and an update
        // result on the other.
        ReceiverEntity entity = findReceiver(host_id, user_id);
        if (entity == null) {
            return insertReceiver(host_id, user_id, status);
        } else {
            return ((Integer) DBUtil.performBlocking(
                    (ReceiverDatabase_Impl) receiverDao().database,
                    false,
                    true,
                    connection -> DatabaseOpener.updateStatus(connection, status, host_id, user_id)
            )).intValue();
        }

    }

}
