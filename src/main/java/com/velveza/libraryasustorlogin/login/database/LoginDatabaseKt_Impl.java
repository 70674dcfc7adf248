/*
 * Supplies the concrete parts Room needs for LoginDatabaseKt: an open delegate carrying the
 * version, hashes and table definitions, an invalidation tracker and a clear over both tables, and
 * lazily created DAOs. Each DAO is made once per database instance and then shared by every later
 * caller.
 */
package com.velveza.libraryasustorlogin.login.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;

import java.util.HashMap;

import unnamed.LoginDbSchema;
import unnamed.NasInfoDao;
import unnamed.NasLoginInfoDao;

/**
 * Written by hand (no annotation processor in this build) against Room 2.7: LoginDatabaseKt's schema
 * (version 1, the one the login-info provider's DatabaseHelper opens the same file at; the identity hash the
 * app's Room schema had) and its two DAOs.
 */
public final class LoginDatabaseKt_Impl extends LoginDatabaseKt {

    /**
     * Null until the matching getter first runs; volatile so a DAO set under the lock is seen by
     * threads that read it without the lock.
     */
    private volatile NasLoginInfoDao nasLoginInfoDao;
    private volatile NasInfoDao nasInfoDao;

    @Override
    protected RoomOpenDelegateMarker createOpenDelegate() {
        // Each descriptor list lines up column for column with its CREATE statement: NN where the
        // statement says NOT NULL, and PK 1 and PK 2 on hostId and account in the key's order.
        // Changing a column therefore means editing both the statement and its list.
        return new LoginDbSchema(1, "8e3ba97ed45c8dafc9eb673cd09be295", "b2096605ad536a935863b35887f0b668",
                new String[]{"table_nas_login_info", "table_nas_info"},
                new String[]{
                        "CREATE TABLE IF NOT EXISTS `table_nas_login_info` (`hostId` TEXT NOT NULL, `account` TEXT NOT NULL, `ipv6Local` TEXT, `ipv6Global` TEXT, `host` TEXT, `password` TEXT, `port` TEXT, `description` TEXT, `isUseHttps` INTEGER NOT NULL, `identifyMessage` TEXT, `identifyPassport` TEXT, `passport` TEXT, `cloudId` TEXT, `ddns` TEXT, `portHttp` TEXT, `portHttps` TEXT, `macArray` TEXT, `ipArray` TEXT, `wanIp` TEXT, `serverName` TEXT, `serial` TEXT, `wowUserName` TEXT, `wowPwd` TEXT, `wowDevices` TEXT, `enableWow` TEXT, `enableWol` TEXT NOT NULL, `modifyTime` TEXT, `qrSerial` TEXT NOT NULL, PRIMARY KEY(`hostId`, `account`))",
                        "CREATE TABLE IF NOT EXISTS `table_nas_info` (`hostId` TEXT NOT NULL, `account` TEXT NOT NULL, `version` TEXT, `data` TEXT, PRIMARY KEY(`hostId`, `account`))"},
                new String[][]{
                        {"hostId TEXT NN PK 1", "account TEXT NN PK 2", "ipv6Local TEXT", "ipv6Global TEXT", "host TEXT", "password TEXT", "port TEXT",
                                "description TEXT", "isUseHttps INTEGER NN", "identifyMessage TEXT", "identifyPassport TEXT", "passport TEXT", "cloudId TEXT",
                                "ddns TEXT", "portHttp TEXT", "portHttps TEXT", "macArray TEXT", "ipArray TEXT", "wanIp TEXT", "serverName TEXT", "serial TEXT",
                                "wowUserName TEXT", "wowPwd TEXT", "wowDevices TEXT", "enableWow TEXT", "enableWol TEXT NN", "modifyTime TEXT", "qrSerial TEXT NN"},
                        {"hostId TEXT NN PK 1", "account TEXT NN PK 2", "version TEXT", "data TEXT"}});
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views. The two names are the
        // tables whose changes notify observers.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "table_nas_login_info", "table_nas_info");
    }

    @Override
    public void clearAllTables() {
        // false tells Room there are no foreign keys to handle; neither CREATE statement declares
        // any.
        performClear(false, "table_nas_login_info", "table_nas_info");
    }

    @Override
    public NasLoginInfoDao nasLoginInfoDao() {
        if (nasLoginInfoDao == null) {
            // Both DAO getters lock on this database, so building one DAO briefly blocks building
            // the other.
            synchronized (this) {
                if (nasLoginInfoDao == null) {
                    nasLoginInfoDao = new NasLoginInfoDao(this);
                }
            }
        }
        return nasLoginInfoDao;
    }

    @Override
    public NasInfoDao nasInfoDao() {
        if (nasInfoDao == null) {
            synchronized (this) {
                if (nasInfoDao == null) {
                    nasInfoDao = new NasInfoDao(this);
                }
            }
        }
        return nasInfoDao;
    }
}
