/*
 * Concrete Room database for the single table_receiver table, whose rows are keyed by the pair
 * hostId and account and carry a nullable status. It supplies the invalidation tracker, schema
 * delegate, table clearing, empty auto-migration sets and the type-converter map that Room asks
 * for. It hands out one DatabaseOpener DAO, created on the first request.
 */
package com.velveza.libraryasustorfcm.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.DatabaseOpener;
import unnamed.LoginDbSchema;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReceiverDatabase_Impl extends ReceiverDatabase {
    // volatile lets receiverDao read this field without locking and still see a fully built DAO.
    public volatile DatabaseOpener receiverDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> viewTables = new HashMap(0);
        // Only table_receiver is tracked; there are no shadow tables or views.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"table_receiver"});
    }

    @Override
    public final RoomOpenDelegateMarker createOpenDelegate() {
        // The create statement makes hostId and account NOT NULL and together the primary key, so
        // a second row for the same pair cannot be stored.
        return new LoginDbSchema(1, "b8542564a783a4a9d45886ffd09062b4", "f7b4209e9c9e8bc77172ddd88476cd3f", new String[]{"table_receiver"},
                new String[]{"CREATE TABLE IF NOT EXISTS `table_receiver` (`hostId` TEXT NOT NULL, `account` TEXT NOT NULL, `status` TEXT, PRIMARY KEY(`hostId`, `account`))"},
                new String[][]{{"hostId TEXT NN PK 1", "account TEXT NN PK 2", "status TEXT"}});
    }

    @Override
    public final void clearAllTables() {
        performClear(false, "table_receiver");
    }

    @Override
    public final List createAutoMigrations(Map autoMigrationSpecsMap) {
        // No auto-migrations and, below, no required specs, so schema changes get no automatic
        // migration.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap();
        map.put(DatabaseOpener.class, Collections.emptyList());
        return map;
    }

    @Override
    public final DatabaseOpener receiverDao() {
        // The fast path returns an existing DAO without taking the lock.
        if (this.receiverDao != null) {
            return this.receiverDao;
        }
        // Rechecking under the lock ensures that two racing threads still create just one DAO.
        synchronized (this) {
            if (this.receiverDao == null) {
                this.receiverDao = new DatabaseOpener(this);
            }
            return this.receiverDao;
        }
    }
}
