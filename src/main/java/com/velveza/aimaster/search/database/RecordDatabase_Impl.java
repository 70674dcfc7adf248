/*
 * Concrete Room database that the builder instantiates for RecordDatabase, supplying an
 * invalidation tracker, an open delegate that creates the record table, and a single lazily built
 * RecordDao.
 */
package com.velveza.aimaster.search.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;

import java.util.HashMap;

import unnamed.LoginDbSchema;
import unnamed.RecordDao;

/**
 * Written by hand (no annotation processor in this build) against Room 2.7: RecordDatabase's schema
 * (version 1, the record table) through the shared schema delegate, and its DAO.
 */
public final class RecordDatabase_Impl extends RecordDatabase {
  /**
   * Volatile so the double-checked lock in recordDao() publishes a fully constructed DAO to other
   * threads.
   */
  private volatile RecordDao _recordDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Tracks only the record table; the empty maps mean there are no shadow tables or views.
    return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "record");
  }
  @Override
  protected RoomOpenDelegateMarker createOpenDelegate() {
    return new LoginDbSchema(1, "feb58a4530ee37001b988c999a29cd1a", "e4ef3bcd953bc5593740923b76e7ab70",
            new String[]{"record"},
            new String[]{"CREATE TABLE IF NOT EXISTS `record` (`content` TEXT NOT NULL, `type` TEXT NOT NULL, `accessTime` TEXT, PRIMARY KEY(`content`, `type`))"},
            new String[][]{{"content TEXT NN PK 1", "type TEXT NN PK 2", "accessTime TEXT"}});
  }

  @Override
  public void clearAllTables() {
    // The false flag tells Room there are no foreign keys to disable during the clear.
    performClear(false, "record");
  }

  @Override
  public final RecordDao recordDao() {
    if (_recordDao == null) {
      synchronized (this) {
        if (_recordDao == null) {
          _recordDao = new RecordDao(this);
        }
      }
    }
    return _recordDao;
  }
}
