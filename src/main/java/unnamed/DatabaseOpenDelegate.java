/*
 * Builds, drops and validates the SQLite tables of four Room databases through one class, choosing
 * the schema by the variant fixed in the constructor. Each constructor pairs one generated
 * database implementation with a variant number and hands the superclass an integer and two hash
 * strings. The first of those strings is the same identity hash that a writes into
 * room_master_table for that variant. The variant then drives a switch in the create, drop and
 * check methods, so all SQL and expected columns for one database sit in the same branch of each
 * switch. t is the only method that uses the stored database object, and it casts that object by
 * the same variant.
 */
package unnamed;

import com.velveza.aimaster.search.database.RecordDatabase_Impl;
import com.velveza.libraryasustorfcm.database.ReceiverDatabase_Impl;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt_Impl;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

// Shared open delegate for the app's Room databases; the variant selects which schema is handled.
public final class DatabaseOpenDelegate extends RoomOpenDelegate {

    /**
     * Selects the branch in every switch: 0 for LoginDatabaseKt_Impl, 1 for LoginDatabase_Impl, 2
     * for ReceiverDatabase_Impl and 3 for RecordDatabase_Impl. The constructors assign only these
     * four values, so each default branch serves variant 3.
     */
    public final int variant;
    /**
     * Held as the common RoomDatabase type and cast back in t. The cast succeeds only because each
     * constructor sets the variant and the database together; pairing a database with another
     * variant would make t throw ClassCastException.
     */
    public final androidx.room.RoomDatabase database;

    /**
     * The first hash string passed here is the identity_hash that a inserts in case 2, so the two
     * must be changed together.
     */
    public DatabaseOpenDelegate(ReceiverDatabase_Impl receiverdatabase_impl) {
        super(1, "b8542564a783a4a9d45886ffd09062b4", "f7b4209e9c9e8bc77172ddd88476cd3f");
        this.variant = 2;
        this.database = receiverdatabase_impl;
    }

    /**
     * The first hash string here is the identity_hash that the default branch of a inserts for
     * variant 3.
     */
    public DatabaseOpenDelegate(RecordDatabase_Impl recorddatabase_impl) {
        super(1, "feb58a4530ee37001b988c999a29cd1a", "e4ef3bcd953bc5593740923b76e7ab70");
        this.variant = 3;
        this.database = recorddatabase_impl;
    }

    /**
     * The first hash string here reappears as the identity_hash inserted in case 1 of a.
     */
    public DatabaseOpenDelegate(LoginDatabase_Impl logindatabase_impl) {
        super(1, "c410a28438ea9c2d52b282f64340051d", "d7046870550df013e84ce5b88c820f47");
        this.variant = 1;
        this.database = logindatabase_impl;
    }

    /**
     * Unlike the other three constructors, this one passes 4 as the integer argument. Its first
     * hash string reappears as the identity_hash inserted in case 0 of a.
     */
    public DatabaseOpenDelegate(LoginDatabaseKt_Impl logindatabasekt_impl) {
        super(4, "8e3ba97ed45c8dafc9eb673cd09be295", "b2096605ad536a935863b35887f0b668");
        this.variant = 0;
        this.database = logindatabasekt_impl;
    }

    private final void onPreCreate(DatabaseConnection sQLiteConnection) {
    }

    private final void onPostCreate(DatabaseConnection sQLiteConnection) {
    }

    /**
     * Creates the tables for the current variant, then records its identity hash. IF NOT EXISTS
     * lets it run against a file that already holds the tables without failing.
     */
    @Override
    public final void a(DatabaseConnection databaseconnection) {
        switch (this.variant) {
            case 0:
                // The composite key (hostId, account) and the NOT NULL columns declared here must
                // agree with the TableColumnInfo entries in case 0 of w. Otherwise the check
                // reports a mismatch for this table.
                SqlExecutor.execute(databaseconnection, "CREATE TABLE IF NOT EXISTS `table_nas_login_info` (`hostId` TEXT NOT NULL, `account` TEXT NOT NULL, `ipv6Local` TEXT, `ipv6Global` TEXT, `host` TEXT, `password` TEXT, `port` TEXT, `description` TEXT, `isUseHttps` INTEGER NOT NULL, `identifyMessage` TEXT, `identifyPassport` TEXT, `passport` TEXT, `cloudId` TEXT, `ddns` TEXT, `portHttp` TEXT, `portHttps` TEXT, `macArray` TEXT, `ipArray` TEXT, `wanIp` TEXT, `serverName` TEXT, `serial` TEXT, `wowUserName` TEXT, `wowPwd` TEXT, `wowDevices` TEXT, `enableWow` TEXT, `enableWol` TEXT NOT NULL, `modifyTime` TEXT, `qrSerial` TEXT NOT NULL, PRIMARY KEY(`hostId`, `account`))");
                SqlExecutor.execute(databaseconnection, "CREATE TABLE IF NOT EXISTS `table_nas_info` (`hostId` TEXT NOT NULL, `account` TEXT NOT NULL, `version` TEXT, `data` TEXT, PRIMARY KEY(`hostId`, `account`))");
                // room_master_table is created in every branch. The fixed id 42 together with
                // INSERT OR REPLACE means repeated runs overwrite that single row instead of
                // adding another.
                SqlExecutor.execute(databaseconnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlExecutor.execute(databaseconnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8e3ba97ed45c8dafc9eb673cd09be295')");
                break;
            case 1:
                SqlExecutor.execute(databaseconnection, "CREATE TABLE IF NOT EXISTS `table_loginInfo` (`host` TEXT, `account` TEXT NOT NULL, `password` TEXT, `port` TEXT, `description` TEXT, `isUseHttps` INTEGER NOT NULL, `identifyMessage` TEXT, `identifyPassport` TEXT, `passport` TEXT, `cloudId` TEXT, `ddns` TEXT, `hostId` TEXT NOT NULL, `portHttp` TEXT, `portHttps` TEXT, `macArray` TEXT, `ipArray` TEXT, `wanIp` TEXT, `serverName` TEXT, `isAdministrators` TEXT, `isAdminGroup` TEXT, `osbit` TEXT, `canHotPlug` TEXT, `canSuspend` TEXT, `hasLastState` TEXT, `hasLcm` TEXT, `hasMyArchive` TEXT, `hasOtBackup` TEXT, `model` TEXT, `serial` TEXT, `version` TEXT, `platform` TEXT, `lanPort` TEXT, `sataPort` TEXT, `sataBay` TEXT, `isFromLocal` TEXT, `isLocal` TEXT, `chassis` TEXT, `wowUserName` TEXT, `wowPwd` TEXT, `wowDevices` TEXT, `enableWow` TEXT, `modifyTime` TEXT, PRIMARY KEY(`hostId`, `account`))");
                SqlExecutor.execute(databaseconnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlExecutor.execute(databaseconnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c410a28438ea9c2d52b282f64340051d')");
                break;
            case 2:
                SqlExecutor.execute(databaseconnection, "CREATE TABLE IF NOT EXISTS `table_receiver` (`hostId` TEXT NOT NULL, `account` TEXT NOT NULL, `status` TEXT, PRIMARY KEY(`hostId`, `account`))");
                SqlExecutor.execute(databaseconnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlExecutor.execute(databaseconnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b8542564a783a4a9d45886ffd09062b4')");
                break;
            // Reached only for variant 3, which builds the record table keyed by the pair
            // (content, type).
            default:
                SqlExecutor.execute(databaseconnection, "CREATE TABLE IF NOT EXISTS `record` (`content` TEXT NOT NULL, `type` TEXT NOT NULL, `accessTime` TEXT, PRIMARY KEY(`content`, `type`))");
                SqlExecutor.execute(databaseconnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlExecutor.execute(databaseconnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'feb58a4530ee37001b988c999a29cd1a')");
                break;
        }
    }

    /**
     * Drops only the entity tables of the variant, so room_master_table and its identity row
     * remain. IF EXISTS keeps it from failing when a table was never created.
     */
    @Override
    public final void c(DatabaseConnection databaseconnection) {
        switch (this.variant) {
            case 0:
                SqlExecutor.execute(databaseconnection, "DROP TABLE IF EXISTS `table_nas_login_info`");
                SqlExecutor.execute(databaseconnection, "DROP TABLE IF EXISTS `table_nas_info`");
                break;
            case 1:
                SqlExecutor.execute(databaseconnection, "DROP TABLE IF EXISTS `table_loginInfo`");
                break;
            case 2:
                SqlExecutor.execute(databaseconnection, "DROP TABLE IF EXISTS `table_receiver`");
                break;
            default:
                SqlExecutor.execute(databaseconnection, "DROP TABLE IF EXISTS `record`");
                break;
        }
    }

    /**
     * Does nothing for any variant.
     */
    @Override
    public final void s(DatabaseConnection databaseconnection) {
    }

    /**
     * Passes the connection to the n method of the stored database object, first casting that
     * object to the implementation type the variant stands for.
     */
    @Override
    public final void t(DatabaseConnection databaseconnection) {
        switch (this.variant) {
            case 0:
                ((LoginDatabaseKt_Impl) this.database).n(databaseconnection);
                break;
            case 1:
                ((LoginDatabase_Impl) this.database).n(databaseconnection);
                break;
            case 2:
                ((ReceiverDatabase_Impl) this.database).n(databaseconnection);
                break;
            default:
                ((RecordDatabase_Impl) this.database).n(databaseconnection);
                break;
        }
    }

    /**
     * Does nothing for any variant.
     */
    @Override
    public final void u(DatabaseConnection databaseconnection) {
    }

    /**
     * All four branches make the identical call, so the outcome does not depend on the variant. An
     * edit to one branch would not reach the others.
     */
    @Override
    public final void v(DatabaseConnection databaseconnection) {
        switch (this.variant) {
            case 0:
                androidx.room.util.a.a(databaseconnection);
                break;
            case 1:
                androidx.room.util.a.a(databaseconnection);
                break;
            case 2:
                androidx.room.util.a.a(databaseconnection);
                break;
            default:
                androidx.room.util.a.a(databaseconnection);
                break;
        }
    }

    // Compares the expected table layout with the one found in the database.
    @Override
    public final SchemaCheckResult w(DatabaseConnection databaseconnection) {
        // Each branch builds the expected TableInfo by hand, reads the actual one from the
        // connection by table name and compares them with equals. A match yields true with a null
        // message. A mismatch yields false with a message holding both descriptions.
        switch (this.variant) {
            case 0:
                // In every branch of this method, the third TableColumnInfo argument is true
                // exactly for the columns that a declares NOT NULL. The fourth argument gives the
                // column's place in PRIMARY KEY(hostId, account) or (content, type), so it is 1
                // and 2 for the key columns and 0 for every other column.
                Map linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("hostId", new TableColumnInfo("hostId", "TEXT", true, 1, null, 1));
                linkedHashMap.put("account", new TableColumnInfo("account", "TEXT", true, 2, null, 1));
                linkedHashMap.put("ipv6Local", new TableColumnInfo("ipv6Local", "TEXT", false, 0, null, 1));
                linkedHashMap.put("ipv6Global", new TableColumnInfo("ipv6Global", "TEXT", false, 0, null, 1));
                linkedHashMap.put("host", new TableColumnInfo("host", "TEXT", false, 0, null, 1));
                linkedHashMap.put("password", new TableColumnInfo("password", "TEXT", false, 0, null, 1));
                linkedHashMap.put("port", new TableColumnInfo("port", "TEXT", false, 0, null, 1));
                linkedHashMap.put("description", new TableColumnInfo("description", "TEXT", false, 0, null, 1));
                // Example: isUseHttps is INTEGER NOT NULL in a, so here it gets "INTEGER", true
                // and 0. It is the only non-TEXT column of this table.
                linkedHashMap.put("isUseHttps", new TableColumnInfo("isUseHttps", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("identifyMessage", new TableColumnInfo("identifyMessage", "TEXT", false, 0, null, 1));
                linkedHashMap.put("identifyPassport", new TableColumnInfo("identifyPassport", "TEXT", false, 0, null, 1));
                linkedHashMap.put("passport", new TableColumnInfo("passport", "TEXT", false, 0, null, 1));
                linkedHashMap.put("cloudId", new TableColumnInfo("cloudId", "TEXT", false, 0, null, 1));
                linkedHashMap.put("ddns", new TableColumnInfo("ddns", "TEXT", false, 0, null, 1));
                linkedHashMap.put("portHttp", new TableColumnInfo("portHttp", "TEXT", false, 0, null, 1));
                linkedHashMap.put("portHttps", new TableColumnInfo("portHttps", "TEXT", false, 0, null, 1));
                linkedHashMap.put("macArray", new TableColumnInfo("macArray", "TEXT", false, 0, null, 1));
                linkedHashMap.put("ipArray", new TableColumnInfo("ipArray", "TEXT", false, 0, null, 1));
                linkedHashMap.put("wanIp", new TableColumnInfo("wanIp", "TEXT", false, 0, null, 1));
                linkedHashMap.put("serverName", new TableColumnInfo("serverName", "TEXT", false, 0, null, 1));
                linkedHashMap.put("serial", new TableColumnInfo("serial", "TEXT", false, 0, null, 1));
                linkedHashMap.put("wowUserName", new TableColumnInfo("wowUserName", "TEXT", false, 0, null, 1));
                linkedHashMap.put("wowPwd", new TableColumnInfo("wowPwd", "TEXT", false, 0, null, 1));
                linkedHashMap.put("wowDevices", new TableColumnInfo("wowDevices", "TEXT", false, 0, null, 1));
                linkedHashMap.put("enableWow", new TableColumnInfo("enableWow", "TEXT", false, 0, null, 1));
                // enableWol and qrSerial are TEXT NOT NULL in a, hence true here. If NOT NULL
                // changes on only one side, the check fails for this table.
                linkedHashMap.put("enableWol", new TableColumnInfo("enableWol", "TEXT", true, 0, null, 1));
                linkedHashMap.put("modifyTime", new TableColumnInfo("modifyTime", "TEXT", false, 0, null, 1));
                linkedHashMap.put("qrSerial", new TableColumnInfo("qrSerial", "TEXT", true, 0, null, 1));
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                LinkedHashSet linkedHashSet2 = new LinkedHashSet();
                TableInfo tableInfo = new TableInfo("table_nas_login_info", linkedHashMap, linkedHashSet, linkedHashSet2);
                // Reads the actual layout from the open connection, using the same table name as
                // the expected TableInfo.
                TableInfo f = TableInfoReader.read(databaseconnection, "table_nas_login_info");
                // table_nas_info is checked only after table_nas_login_info matches, so a failure
                // reports the first mismatching table and never both.
                if (tableInfo.equals(f)) {
                    Map linkedHashMap2 = new LinkedHashMap();
                    linkedHashMap2.put("hostId", new TableColumnInfo("hostId", "TEXT", true, 1, null, 1));
                    linkedHashMap2.put("account", new TableColumnInfo("account", "TEXT", true, 2, null, 1));
                    linkedHashMap2.put("version", new TableColumnInfo("version", "TEXT", false, 0, null, 1));
                    linkedHashMap2.put("data", new TableColumnInfo("data", "TEXT", false, 0, null, 1));
                    LinkedHashSet linkedHashSet3 = new LinkedHashSet();
                    LinkedHashSet linkedHashSet4 = new LinkedHashSet();
                    TableInfo tableInfo2 = new TableInfo("table_nas_info", linkedHashMap2, linkedHashSet3, linkedHashSet4);
                    TableInfo f2 = TableInfoReader.read(databaseconnection, "table_nas_info");
                    // Variant 0 reports success only when both of its tables match.
                    if (tableInfo2.equals(f2)) {
                        return new SchemaCheckResult(true, (String) null);
                    }
                    // The message names the table, then the entity class in parentheses, then the
                    // expected and found layouts on separate lines, using the string form of each
                    // TableInfo.
                    return new SchemaCheckResult(false, "table_nas_info(com.velveza.libraryasustorlogin.login.database.NasInfoEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + f2);
                }
                return new SchemaCheckResult(false, "table_nas_login_info(com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + f);
            case 1:
                // This map follows the column order of table_loginInfo, where host comes first and
                // hostId twelfth. hostId still gets key position 1 and account 2, because
                // positions come from the PRIMARY KEY clause, not from column order.
                Map linkedHashMap3 = new LinkedHashMap();
                linkedHashMap3.put("host", new TableColumnInfo("host", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("account", new TableColumnInfo("account", "TEXT", true, 2, null, 1));
                linkedHashMap3.put("password", new TableColumnInfo("password", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("port", new TableColumnInfo("port", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("description", new TableColumnInfo("description", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("isUseHttps", new TableColumnInfo("isUseHttps", "INTEGER", true, 0, null, 1));
                linkedHashMap3.put("identifyMessage", new TableColumnInfo("identifyMessage", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("identifyPassport", new TableColumnInfo("identifyPassport", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("passport", new TableColumnInfo("passport", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("cloudId", new TableColumnInfo("cloudId", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("ddns", new TableColumnInfo("ddns", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("hostId", new TableColumnInfo("hostId", "TEXT", true, 1, null, 1));
                linkedHashMap3.put("portHttp", new TableColumnInfo("portHttp", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("portHttps", new TableColumnInfo("portHttps", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("macArray", new TableColumnInfo("macArray", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("ipArray", new TableColumnInfo("ipArray", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("wanIp", new TableColumnInfo("wanIp", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("serverName", new TableColumnInfo("serverName", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("isAdministrators", new TableColumnInfo("isAdministrators", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("isAdminGroup", new TableColumnInfo("isAdminGroup", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("osbit", new TableColumnInfo("osbit", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("canHotPlug", new TableColumnInfo("canHotPlug", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("canSuspend", new TableColumnInfo("canSuspend", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("hasLastState", new TableColumnInfo("hasLastState", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("hasLcm", new TableColumnInfo("hasLcm", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("hasMyArchive", new TableColumnInfo("hasMyArchive", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("hasOtBackup", new TableColumnInfo("hasOtBackup", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("model", new TableColumnInfo("model", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("serial", new TableColumnInfo("serial", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("version", new TableColumnInfo("version", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("platform", new TableColumnInfo("platform", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("lanPort", new TableColumnInfo("lanPort", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("sataPort", new TableColumnInfo("sataPort", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("sataBay", new TableColumnInfo("sataBay", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("isFromLocal", new TableColumnInfo("isFromLocal", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("isLocal", new TableColumnInfo("isLocal", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("chassis", new TableColumnInfo("chassis", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("wowUserName", new TableColumnInfo("wowUserName", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("wowPwd", new TableColumnInfo("wowPwd", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("wowDevices", new TableColumnInfo("wowDevices", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("enableWow", new TableColumnInfo("enableWow", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("modifyTime", new TableColumnInfo("modifyTime", "TEXT", false, 0, null, 1));
                LinkedHashSet linkedHashSet5 = new LinkedHashSet();
                LinkedHashSet linkedHashSet6 = new LinkedHashSet();
                TableInfo tableInfo3 = new TableInfo("table_loginInfo", linkedHashMap3, linkedHashSet5, linkedHashSet6);
                TableInfo f3 = TableInfoReader.read(databaseconnection, "table_loginInfo");
                if (tableInfo3.equals(f3)) {
                    return new SchemaCheckResult(true, (String) null);
                }
                return new SchemaCheckResult(false, "table_loginInfo(com.velveza.libraryasustorlogin.login.database.LoginInfoEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + f3);
            case 2:
                // Unlike the other branches, this one uses HashMap and HashSet with explicit
                // capacities rather than the linked types. The capacity 3 equals the number of
                // columns added next.
                HashMap hashMap = new HashMap(3);
                hashMap.put("hostId", new TableColumnInfo("hostId", "TEXT", true, 1, null, 1));
                hashMap.put("account", new TableColumnInfo("account", "TEXT", true, 2, null, 1));
                hashMap.put("status", new TableColumnInfo("status", "TEXT", false, 0, null, 1));
                // Both sets are created with capacity 0 and nothing is added to them, matching the
                // empty linked sets of the other branches.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo4 = new TableInfo("table_receiver", hashMap, hashSet, hashSet2);
                TableInfo f4 = TableInfoReader.read(databaseconnection, "table_receiver");
                if (tableInfo4.equals(f4)) {
                    return new SchemaCheckResult(true, (String) null);
                }
                return new SchemaCheckResult(false, "table_receiver(com.velveza.libraryasustorfcm.database.ReceiverEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + f4);
            // Variant 3 checks the single record table, whose key positions 1 and 2 follow PRIMARY
            // KEY(content, type).
            default:
                Map linkedHashMap4 = new LinkedHashMap();
                linkedHashMap4.put("content", new TableColumnInfo("content", "TEXT", true, 1, null, 1));
                linkedHashMap4.put("type", new TableColumnInfo("type", "TEXT", true, 2, null, 1));
                linkedHashMap4.put("accessTime", new TableColumnInfo("accessTime", "TEXT", false, 0, null, 1));
                LinkedHashSet linkedHashSet7 = new LinkedHashSet();
                LinkedHashSet linkedHashSet8 = new LinkedHashSet();
                TableInfo tableInfo5 = new TableInfo("record", linkedHashMap4, linkedHashSet7, linkedHashSet8);
                TableInfo f5 = TableInfoReader.read(databaseconnection, "record");
                if (tableInfo5.equals(f5)) {
                    return new SchemaCheckResult(true, (String) null);
                }
                return new SchemaCheckResult(false, "record(com.velveza.aimaster.search.database.RecordEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + f5);
        }
    }
}
