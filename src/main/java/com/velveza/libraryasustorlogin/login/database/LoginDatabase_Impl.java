/*
 * Supplies Room's concrete parts for LoginDatabase over its single table: the open delegate, the
 * invalidation tracker and clearing for `table_loginInfo`. It also keeps one lazily built
 * LoginDao_Impl, returned by LoginDao() and, through it, by LoginDatabase's loginInfoDao() and
 * getLoginInfoDao().
 */
package com.velveza.libraryasustorlogin.login.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;

import java.util.HashMap;

import unnamed.LoginDbSchema;

/**
 * Written by hand (no annotation processor in this build) against Room 2.7: LoginDatabase's schema
 * (version 3, the one the login-info provider's DatabaseHelper opens the same file at; the identity hash the
 * app's Room schema had) and its DAO, LoginDao_Impl.
 */
public final class LoginDatabase_Impl extends LoginDatabase {

    /**
     * Set once under the lock in LoginDao(); volatile so the unlocked first read sees a fully set
     * reference.
     */
    private volatile LoginDao loginDao;

    @Override
    protected RoomOpenDelegateMarker createOpenDelegate() {
        // The descriptor list follows the CREATE statement's 42 columns in order. hostId is the
        // twelfth column yet carries PK 1, because the key is (hostId, account) whatever the
        // column order. Only account, hostId and isUseHttps are marked NN, matching their NOT
        // NULL.
        return new LoginDbSchema(3, "c410a28438ea9c2d52b282f64340051d", "d7046870550df013e84ce5b88c820f47",
                new String[]{"table_loginInfo"},
                new String[]{"CREATE TABLE IF NOT EXISTS `table_loginInfo` (`host` TEXT, `account` TEXT NOT NULL, `password` TEXT, `port` TEXT, `description` TEXT, `isUseHttps` INTEGER NOT NULL, `identifyMessage` TEXT, `identifyPassport` TEXT, `passport` TEXT, `cloudId` TEXT, `ddns` TEXT, `hostId` TEXT NOT NULL, `portHttp` TEXT, `portHttps` TEXT, `macArray` TEXT, `ipArray` TEXT, `wanIp` TEXT, `serverName` TEXT, `isAdministrators` TEXT, `isAdminGroup` TEXT, `osbit` TEXT, `canHotPlug` TEXT, `canSuspend` TEXT, `hasLastState` TEXT, `hasLcm` TEXT, `hasMyArchive` TEXT, `hasOtBackup` TEXT, `model` TEXT, `serial` TEXT, `version` TEXT, `platform` TEXT, `lanPort` TEXT, `sataPort` TEXT, `sataBay` TEXT, `isFromLocal` TEXT, `isLocal` TEXT, `chassis` TEXT, `wowUserName` TEXT, `wowPwd` TEXT, `wowDevices` TEXT, `enableWow` TEXT, `modifyTime` TEXT, PRIMARY KEY(`hostId`, `account`))"},
                new String[][]{{"host TEXT", "account TEXT NN PK 2", "password TEXT", "port TEXT", "description TEXT", "isUseHttps INTEGER NN",
                        "identifyMessage TEXT", "identifyPassport TEXT", "passport TEXT", "cloudId TEXT", "ddns TEXT", "hostId TEXT NN PK 1",
                        "portHttp TEXT", "portHttps TEXT", "macArray TEXT", "ipArray TEXT", "wanIp TEXT", "serverName TEXT", "isAdministrators TEXT",
                        "isAdminGroup TEXT", "osbit TEXT", "canHotPlug TEXT", "canSuspend TEXT", "hasLastState TEXT", "hasLcm TEXT",
                        "hasMyArchive TEXT", "hasOtBackup TEXT", "model TEXT", "serial TEXT", "version TEXT", "platform TEXT", "lanPort TEXT",
                        "sataPort TEXT", "sataBay TEXT", "isFromLocal TEXT", "isLocal TEXT", "chassis TEXT", "wowUserName TEXT", "wowPwd TEXT",
                        "wowDevices TEXT", "enableWow TEXT", "modifyTime TEXT"}});
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // One observed table, with no shadow tables or views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "table_loginInfo");
    }

    @Override
    public void clearAllTables() {
        // No foreign keys are declared, hence false.
        performClear(false, "table_loginInfo");
    }

    @Override
    public LoginDao LoginDao() {
        if (loginDao == null) {
            // The lock is taken only while loginDao is still null. The second check stops a thread
            // that raced past the first one from making a second DAO.
            synchronized (this) {
                if (loginDao == null) {
                    loginDao = new LoginDao_Impl(this);
                }
            }
        }
        return loginDao;
    }
}
