/*
 * Creates and migrates the SQLite login table through Android's SQLiteOpenHelper. The helper calls
 * onCreate when the database file does not yet exist, and onUpgrade when the stored version is
 * lower than DB_VERSION. onCreate and onUpgrade build the same table definition from
 * ShareDatabaseDefine's names, so a column change has to be made in both. Rows that repeat an
 * existing account and hostId pair are dropped by the table's conflict clause rather than raising
 * an error.
 */
package com.velveza.libraryasustorlogin.share.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import static com.velveza.libraryasustorlogin.share.database.ShareDatabaseDefine.*;

/**
 * Opens VelvezaLogin.db and keeps the login table, with one row per account and hostId pair.
 */
public class ShareLoginDatabase extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases, and onUpgrade
     * handles only the step from 1 to 2.
     */
    private static final int DB_VERSION = 2;
    public static final String DB_NAME = "VelvezaLogin.db";
    public static final String LOGIN_TABLE_NAME = "login";

    /**
     * Nothing is opened here: the file is created or upgraded on the first getWritableDatabase or
     * getReadableDatabase call.
     */
    public ShareLoginDatabase(@Nullable Context context){
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Most columns default to an empty string, while identifyMessage, identifyPassport,
        // passport and isLocal default to NULL, and host and account must be non-null. showFlag
        // starts as DEFAULT_SHOW_FLAG, so a new row holds sixteen hidden entries until
        // ShareDatabaseTool rewrites it.
        final String CREATE_LOGIN_TABLE
                = "CREATE TABLE IF NOT EXISTS " + LOGIN_TABLE_NAME + " ("
                + HOST + " TEXT NOT NULL,"
                + ACCOUNT + " TEXT NOT NULL,"
                + PASSWORD + " TEXT DEFAULT '',"
                + PORT + " TEXT DEFAULT '',"
                + DESCRIPTION + " TEXT DEFAULT '',"
                + IS_USE_HTTPS + " BOOLEAN DEFAULT '',"
                + IDENTIFY_MESSAGE + " TEXT DEFAULT NULL,"
                + IDENTIFY_PASSPORT + " TEXT DEFAULT NULL,"
                + PASSPORT + " TEXT DEFAULT NULL,"
                + CLOUD_ID + " TEXT DEFAULT '',"
                + DDNS + " TEXT DEFAULT '',"
                + HOST_ID + " TEXT DEFAULT '',"
                + PORT_HTTP + " TEXT DEFAULT '',"
                + PORT_HTTPS + " TEXT DEFAULT '',"
                + MAC_ARRAY + " TEXT DEFAULT '',"
                + IP_ARRAY + " TEXT DEFAULT '',"
                + WAN_IP + " TEXT DEFAULT '',"
                + SERVER_NAME + " TEXT DEFAULT '',"
                + IS_ADMINISTRATORS + " TEXT DEFAULT '',"
                + IS_ADMIN_GROUP + " TEXT DEFAULT '',"
                + OS_BIT + " TEXT DEFAULT '',"
                + CAN_HOT_PLUG + " TEXT DEFAULT '',"
                + CAN_SUSPEND + " TEXT DEFAULT '',"
                + HAS_LAST_STATE + " TEXT DEFAULT '',"
                + HAS_LCM + " TEXT DEFAULT '',"
                + HAS_MY_ARCHIVE + " TEXT DEFAULT '',"
                + HAS_OT_BACKUP + " TEXT DEFAULT '',"
                + MODEL + " TEXT DEFAULT '',"
                + SERIAL + " TEXT DEFAULT '',"
                + VERSION + " TEXT DEFAULT '',"
                + PLATFORM + " TEXT DEFAULT '',"
                + LAN_PORT + " TEXT DEFAULT '',"
                + SATA_PORT + " TEXT DEFAULT '',"
                + SATA_BAY + " TEXT DEFAULT '',"
                + IS_FROM_LOCAL + " TEXT DEFAULT '',"
                + IS_LOCAL + " TEXT DEFAULT NULL,"
                + CHASSIS + " TEXT DEFAULT '',"
                + WOW_USER_NAME + " TEXT DEFAULT '',"
                + WOW_PWD + " TEXT DEFAULT '',"
                + WOW_DEVICES + " TEXT DEFAULT '',"
                + ENABLE_WOW + " TEXT DEFAULT '',"
                + SHOW_FLAG + " TEXT DEFAULT '" + DEFAULT_SHOW_FLAG + "',"
                + STATUS + " TEXT DEFAULT '',"
                + "PRIMARY KEY (account, hostId) ON CONFLICT IGNORE" + ");";
        // IF NOT EXISTS leaves an existing table and its rows untouched if this runs again.
        db.execSQL(CREATE_LOGIN_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the move from version 1 to 2 is handled; any other pair leaves the schema as it is.
        if (oldVersion == 1 && newVersion == 2){
            // Renaming first keeps the old rows while the new table takes the original name.
            // SQLiteOpenHelper runs onUpgrade inside a transaction, so an exception in any later
            // step rolls this back too.
            final String RENAME_SQL_TABLE = "ALTER TABLE " + LOGIN_TABLE_NAME + " RENAME TO old_" + LOGIN_TABLE_NAME + ";";
            db.execSQL(RENAME_SQL_TABLE);

            final String CREATE_LOGIN_TABLE
                    = "CREATE TABLE IF NOT EXISTS " + LOGIN_TABLE_NAME + " ("
                    + HOST + " TEXT NOT NULL,"
                    + ACCOUNT + " TEXT NOT NULL,"
                    + PASSWORD + " TEXT DEFAULT '',"
                    + PORT + " TEXT DEFAULT '',"
                    + DESCRIPTION + " TEXT DEFAULT '',"
                    + IS_USE_HTTPS + " BOOLEAN DEFAULT '',"
                    + IDENTIFY_MESSAGE + " TEXT DEFAULT NULL,"
                    + IDENTIFY_PASSPORT + " TEXT DEFAULT NULL,"
                    + PASSPORT + " TEXT DEFAULT NULL,"
                    + CLOUD_ID + " TEXT DEFAULT '',"
                    + DDNS + " TEXT DEFAULT '',"
                    + HOST_ID + " TEXT DEFAULT '',"
                    + PORT_HTTP + " TEXT DEFAULT '',"
                    + PORT_HTTPS + " TEXT DEFAULT '',"
                    + MAC_ARRAY + " TEXT DEFAULT '',"
                    + IP_ARRAY + " TEXT DEFAULT '',"
                    + WAN_IP + " TEXT DEFAULT '',"
                    + SERVER_NAME + " TEXT DEFAULT '',"
                    + IS_ADMINISTRATORS + " TEXT DEFAULT '',"
                    + IS_ADMIN_GROUP + " TEXT DEFAULT '',"
                    + OS_BIT + " TEXT DEFAULT '',"
                    + CAN_HOT_PLUG + " TEXT DEFAULT '',"
                    + CAN_SUSPEND + " TEXT DEFAULT '',"
                    + HAS_LAST_STATE + " TEXT DEFAULT '',"
                    + HAS_LCM + " TEXT DEFAULT '',"
                    + HAS_MY_ARCHIVE + " TEXT DEFAULT '',"
                    + HAS_OT_BACKUP + " TEXT DEFAULT '',"
                    + MODEL + " TEXT DEFAULT '',"
                    + SERIAL + " TEXT DEFAULT '',"
                    + VERSION + " TEXT DEFAULT '',"
                    + PLATFORM + " TEXT DEFAULT '',"
                    + LAN_PORT + " TEXT DEFAULT '',"
                    + SATA_PORT + " TEXT DEFAULT '',"
                    + SATA_BAY + " TEXT DEFAULT '',"
                    + IS_FROM_LOCAL + " TEXT DEFAULT '',"
                    + IS_LOCAL + " TEXT DEFAULT NULL,"
                    + CHASSIS + " TEXT DEFAULT '',"
                    + WOW_USER_NAME + " TEXT DEFAULT '',"
                    + WOW_PWD + " TEXT DEFAULT '',"
                    + WOW_DEVICES + " TEXT DEFAULT '',"
                    + ENABLE_WOW + " TEXT DEFAULT '',"
                    + SHOW_FLAG + " TEXT DEFAULT '" + DEFAULT_SHOW_FLAG + "',"
                    + STATUS + " TEXT DEFAULT '',"
                    + "PRIMARY KEY (account, hostId) ON CONFLICT IGNORE" + ");";
            db.execSQL(CREATE_LOGIN_TABLE);

            // SELECT * copies by column position, so the old table must have the same number of
            // columns in the same order, or SQLite rejects the insert. Rows repeating an account
            // and hostId pair are skipped by ON CONFLICT IGNORE instead of aborting the copy.
            final String INSERT_INTO_SQL_TABLE = "INSERT INTO " + LOGIN_TABLE_NAME + " SELECT * FROM old_" + LOGIN_TABLE_NAME + ";";
            db.execSQL(INSERT_INTO_SQL_TABLE);

            // Dropped only after the copy, since the renamed table is the only remaining source of
            // the old rows until then.
            final String DROP_OLD_SQL_TABLE = "DROP TABLE old_" + LOGIN_TABLE_NAME + ";";
            db.execSQL(DROP_OLD_SQL_TABLE);
        }
    }
}
