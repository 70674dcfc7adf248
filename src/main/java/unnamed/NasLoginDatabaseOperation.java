/*
 * Runs one of several SQL statements on a connection passed to apply(), picking the statement by
 * the operation number fixed at construction and keying every statement on the stored hostId and
 * account pair. The statements reach four tables (login info, NAS info, NAS login info and
 * receivers): some delete rows, some blank the passport column, some read rows into entity
 * objects, and one counts rows. Each branch prepares its own statement, binds the two keys, steps
 * it and closes it before apply() returns or throws. Any throwable from a branch leaves apply()
 * through rethrow, unwrapped.
 */
package unnamed;

import com.velveza.libraryasustorfcm.database.ReceiverEntity;
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import java.util.ArrayList;

/**
 * Holds no connection of its own, so one instance can run its statement on any connection handed
 * to apply(); its three fields are final and set only by the constructor.
 */
public final class NasLoginDatabaseOperation implements SingleArgFunction {
    // Selects which statement apply() runs.
    public final int operation;
    /**
     * First key in every WHERE clause; in the branches with a null check, a null value binds SQL
     * NULL.
     */
    public final String hostId;
    /**
     * Second key, paired with hostId in every WHERE clause.
     */
    public final String account;

    /**
     * The itemCount argument becomes the operation selector unchanged; nothing checks its range
     * here, so an out-of-range value only shows up as the default branch once apply() runs.
     */
    public NasLoginDatabaseOperation(int itemCount, String hostId2, String account2) {
        this.operation = itemCount;
        hostId = hostId2;
        account = account2;
    }

    /**
     * Casts the untyped connection to DatabaseConnection inside each branch, so an object of
     * another type fails with ClassCastException there. The result depends on the branch:
     * UnitValue.INSTANCE from cases 0, 1, 4, 7 and 8, an entity or null from cases 2, 5 and 9, a
     * boxed Integer from case 3, an ArrayList from case 6, and null from the default.
     */
    @Override
    public final Object apply(Object connection) {
        DatabaseStatement stmt2;
        // Wraps the whole switch so every failure, checked or not, passes through rethrow at the
        // end.
        try {
            switch (this.operation) {
                // Deletes login-info rows matching both keys. Because SQL treats a comparison with
                // NULL as unknown, a null hostId or account binds NULL, the "= ?" test matches no
                // row, and the delete removes nothing.
                case 0:
                    NullChecks.checkNotNullParameter(connection, "_connection");

                    stmt2 = ((DatabaseConnection) connection).prepareStatement("DELETE FROM table_loginInfo WHERE hostId = ? AND account = ?");
                    try {
                        String empty = this.hostId;
                        if (empty == null) {
                            stmt2.bindNull(1);
                        } else {
                            stmt2.bindString(1, empty);
                        }
                        String nonEmpty = this.account;
                        if (nonEmpty == null) {
                            stmt2.bindNull(2);
                        } else {
                            stmt2.bindString(2, nonEmpty);
                        }
                        // The boolean that step() returns is not used here.
                        stmt2.step();

                        UnitValue unit = UnitValue.INSTANCE;
                        // Closed here on success and in the catch below on failure, so the
                        // statement is released on both paths.
                        stmt2.close();
                        return unit;

                    } catch (Throwable th) {
                        // Closes before rethrowing so a failed bind or step does not leave the
                        // statement open; the throwable then reaches the outer catch.
                        stmt2.close();
                        throw th;
                    }
                // Clears the passport column of matching login-info rows by writing an empty
                // string, not NULL; other columns are left as they are.
                case 1:
                    NullChecks.checkNotNullParameter(connection, "_connection");
                    DatabaseStatement stmt4 = ((DatabaseConnection) connection).prepareStatement("UPDATE table_loginInfo SET passport = ? WHERE (hostId = ? AND account = ?)");
                    try {
                        // Parameter 1 is the new passport value, so the keys move to positions 2
                        // and 3 in this statement.
                        stmt4.bindString(1, "");
                        String empty = this.hostId;
                        if (empty == null) {
                            stmt4.bindNull(2);
                        } else {
                            stmt4.bindString(2, empty);
                        }
                        String nonEmpty = this.account;
                        if (nonEmpty == null) {
                            stmt4.bindNull(3);
                        } else {
                            stmt4.bindString(3, nonEmpty);
                        }
                        stmt4.step();

                        UnitValue unit = UnitValue.INSTANCE;
                        stmt4.close();
                        return unit;

                    } catch (Throwable th) {
                        stmt4.close();
                        throw th;
                    }
                // Reads at most one NAS-info row for the key pair; if several rows match, only the
                // first one stepped is returned.
                case 2:
                    String hostId2 = this.hostId;
                    String account2 = this.account;
                    NullChecks.checkNotNullParameter(connection, "_connection");

                    DatabaseStatement stmt5 = ((DatabaseConnection) connection).prepareStatement("SELECT * FROM table_nas_info WHERE (hostId = ? AND account = ?)");
                    try {
                        // Unlike cases 0 and 1, the keys go straight to bindString with no null
                        // branch.
                        stmt5.bindString(1, hostId2);
                        stmt5.bindString(2, account2);
                        // Column positions are looked up by name once, before stepping, and reused
                        // for each read from the row.
                        int columnHostId = CursorUtil.getColumnIndex(stmt5, "hostId");
                        int columnAccount = CursorUtil.getColumnIndex(stmt5, "account");
                        int columnVersion = CursorUtil.getColumnIndex(stmt5, "version");
                        int columnData = CursorUtil.getColumnIndex(stmt5, "data");
                        // false means no matching row, so null is returned; the finally block
                        // still closes the statement.
                        boolean result2 = stmt5.step();
                        if (!result2) {
                            return null;
                        }

                        // hostId and account are read without a null check, while version and data
                        // map SQL NULL to Java null.
                        NasInfoEntity entity = new NasInfoEntity(
                                stmt5.getColumnText(columnHostId),
                                stmt5.getColumnText(columnAccount),
                                stmt5.isNull(columnVersion) ? null : stmt5.getColumnText(columnVersion),
                                stmt5.isNull(columnData) ? null : stmt5.getColumnText(columnData)
                        );
                        return entity;
                    } finally {
                        stmt5.close();
                    }
                // Counts NAS-info rows matching both keys; a null key binds NULL, which matches
                // nothing, so the count is then 0.
                case 3:
                    NullChecks.checkNotNullParameter(connection, "_connection");

                    DatabaseStatement stmt6 = ((DatabaseConnection) connection).prepareStatement("SELECT Count(hostId) FROM table_nas_info WHERE (hostId = ? AND account = ?)");
                    try {
                        String empty = this.hostId;
                        if (empty == null) {
                            stmt6.bindNull(1);
                        } else {
                            stmt6.bindString(1, empty);
                        }
                        String nonEmpty = this.account;
                        if (nonEmpty == null) {
                            stmt6.bindNull(2);
                        } else {
                            stmt6.bindString(2, nonEmpty);
                        }
                        // Column 0 holds the single COUNT value, narrowed from long to int and
                        // boxed: two matching rows give Integer 2, and if step() yields no row the
                        // result is 0.
                        return stmt6.step() ? (int) stmt6.getLong(0) : 0;
                    } finally {
                        stmt6.close();
                    }
                // Deletes NAS-info rows for the pair, with the same null binding and
                // close-on-both-paths pattern as case 0.
                case 4:
                    NullChecks.checkNotNullParameter(connection, "_connection");

                    DatabaseStatement stmt7 = ((DatabaseConnection) connection).prepareStatement("DELETE FROM table_nas_info WHERE hostId = ? AND account = ?");
                    try {
                        String empty = this.hostId;
                        if (empty == null) {
                            stmt7.bindNull(1);
                        } else {
                            stmt7.bindString(1, empty);
                        }
                        String nonEmpty = this.account;
                        if (nonEmpty == null) {
                            stmt7.bindNull(2);
                        } else {
                            stmt7.bindString(2, nonEmpty);
                        }
                        stmt7.step();

                        UnitValue unit = UnitValue.INSTANCE;
                        stmt7.close();
                        return unit;
                    } catch (Throwable th) {
                        stmt7.close();
                        throw th;
                    }
                // Loads one NAS-login-info row for the pair into a NasLoginInfoEntity, or returns
                // null when none matches; rows after the first are never read.
                case 5:
                    String hostId3 = this.hostId;
                    String account3 = this.account;
                    NullChecks.checkNotNullParameter(connection, "_connection");

                    DatabaseStatement stmt8 = ((DatabaseConnection) connection).prepareStatement("SELECT * FROM table_nas_login_info WHERE (hostId = ? AND account = ?)");
                    try {
                        stmt8.bindString(1, hostId3);
                        stmt8.bindString(2, account3);
                        // Looked up by name, so the mapping does not depend on the column order
                        // that SELECT * yields.
                        int columnHostId = CursorUtil.getColumnIndex(stmt8, "hostId");
                        int columnAccount = CursorUtil.getColumnIndex(stmt8, "account");
                        int columnIpv6Local = CursorUtil.getColumnIndex(stmt8, "ipv6Local");
                        int columnIpv6Global = CursorUtil.getColumnIndex(stmt8, "ipv6Global");
                        int columnHost = CursorUtil.getColumnIndex(stmt8, "host");
                        int columnPassword = CursorUtil.getColumnIndex(stmt8, "password");
                        int columnPort = CursorUtil.getColumnIndex(stmt8, "port");
                        int columnDescription = CursorUtil.getColumnIndex(stmt8, "description");
                        int columnUseHttps = CursorUtil.getColumnIndex(stmt8, "isUseHttps");
                        int columnIdentifyMessage = CursorUtil.getColumnIndex(stmt8, "identifyMessage");
                        int columnIdentifyPassport = CursorUtil.getColumnIndex(stmt8, "identifyPassport");
                        int columnPassport = CursorUtil.getColumnIndex(stmt8, "passport");
                        int columnCloudId = CursorUtil.getColumnIndex(stmt8, "cloudId");
                        int columnDdns = CursorUtil.getColumnIndex(stmt8, "ddns");
                        int columnPortHttp = CursorUtil.getColumnIndex(stmt8, "portHttp");
                        int columnPortHttps = CursorUtil.getColumnIndex(stmt8, "portHttps");
                        int columnMacArray = CursorUtil.getColumnIndex(stmt8, "macArray");
                        int columnIpArray = CursorUtil.getColumnIndex(stmt8, "ipArray");
                        int columnWanIp = CursorUtil.getColumnIndex(stmt8, "wanIp");
                        int columnServerName = CursorUtil.getColumnIndex(stmt8, "serverName");
                        int columnSerial = CursorUtil.getColumnIndex(stmt8, "serial");
                        int columnWowUserName = CursorUtil.getColumnIndex(stmt8, "wowUserName");
                        int columnWowPwd = CursorUtil.getColumnIndex(stmt8, "wowPwd");
                        int columnWowDevices = CursorUtil.getColumnIndex(stmt8, "wowDevices");
                        int columnEnableWow = CursorUtil.getColumnIndex(stmt8, "enableWow");
                        int columnEnableWol = CursorUtil.getColumnIndex(stmt8, "enableWol");
                        int columnModifyTime = CursorUtil.getColumnIndex(stmt8, "modifyTime");
                        int columnQrSerial = CursorUtil.getColumnIndex(stmt8, "qrSerial");
                        // Only this one step is taken; the finally block closes the statement
                        // without stepping further.
                        if (!stmt8.step()) {
                            return null;
                        }

                        // Filled through setters one column at a time; the ipv6Local and
                        // ipv6Global columns feed setIpv6LocalArray and setIpv6GlobalArray.
                        NasLoginInfoEntity result = new NasLoginInfoEntity();
                        result.setHostId(stmt8.getColumnText(columnHostId));
                        result.setAccount(stmt8.getColumnText(columnAccount));
                        result.setIpv6LocalArray(stmt8.isNull(columnIpv6Local) ? null : stmt8.getColumnText(columnIpv6Local));
                        result.setIpv6GlobalArray(stmt8.isNull(columnIpv6Global) ? null : stmt8.getColumnText(columnIpv6Global));
                        result.setHost(stmt8.isNull(columnHost) ? null : stmt8.getColumnText(columnHost));
                        result.setPassword(stmt8.isNull(columnPassword) ? null : stmt8.getColumnText(columnPassword));
                        result.setPort(stmt8.isNull(columnPort) ? null : stmt8.getColumnText(columnPort));
                        result.setDescription(stmt8.isNull(columnDescription) ? null : stmt8.getColumnText(columnDescription));
                        // isUseHttps is read as an integer with no null check and turned into a
                        // boolean: 1 gives true, 0 gives false. The long is cast to int first, so
                        // only its low 32 bits are compared with zero.
                        result.setUseHttps((int) stmt8.getLong(columnUseHttps) != 0);
                        result.setIdentifyMessage(stmt8.isNull(columnIdentifyMessage) ? null : stmt8.getColumnText(columnIdentifyMessage));
                        result.setIdentifyPassport(stmt8.isNull(columnIdentifyPassport) ? null : stmt8.getColumnText(columnIdentifyPassport));
                        result.setPassport(stmt8.isNull(columnPassport) ? null : stmt8.getColumnText(columnPassport));
                        result.setCloudId(stmt8.isNull(columnCloudId) ? null : stmt8.getColumnText(columnCloudId));
                        result.setDdns(stmt8.isNull(columnDdns) ? null : stmt8.getColumnText(columnDdns));
                        result.setPortHttp(stmt8.isNull(columnPortHttp) ? null : stmt8.getColumnText(columnPortHttp));
                        result.setPortHttps(stmt8.isNull(columnPortHttps) ? null : stmt8.getColumnText(columnPortHttps));
                        result.setMacArray(stmt8.isNull(columnMacArray) ? null : stmt8.getColumnText(columnMacArray));
                        result.setIpArray(stmt8.isNull(columnIpArray) ? null : stmt8.getColumnText(columnIpArray));
                        result.setWanIp(stmt8.isNull(columnWanIp) ? null : stmt8.getColumnText(columnWanIp));
                        result.setServerName(stmt8.isNull(columnServerName) ? null : stmt8.getColumnText(columnServerName));
                        result.setSerial(stmt8.isNull(columnSerial) ? null : stmt8.getColumnText(columnSerial));
                        result.setWowUserName(stmt8.isNull(columnWowUserName) ? null : stmt8.getColumnText(columnWowUserName));
                        result.setWowPwd(stmt8.isNull(columnWowPwd) ? null : stmt8.getColumnText(columnWowPwd));
                        result.setWowDevices(stmt8.isNull(columnWowDevices) ? null : stmt8.getColumnText(columnWowDevices));
                        result.setEnableWow(stmt8.isNull(columnEnableWow) ? null : stmt8.getColumnText(columnEnableWow));
                        // enableWol, like hostId, account and qrSerial, is read with getColumnText
                        // and no isNull check, unlike the text columns around it.
                        result.setEnableWol(stmt8.getColumnText(columnEnableWol));
                        result.setModifyTime(stmt8.isNull(columnModifyTime) ? null : stmt8.getColumnText(columnModifyTime));
                        result.setQrSerial(stmt8.getColumnText(columnQrSerial));
                        return result;
                    } finally {
                        stmt8.close();
                    }
                // Lists NAS-login-info rows whose hostId or account differs from the stored pair,
                // so rows matching both keys are left out.
                case 6:
                    String hostId4 = this.hostId;
                    String account4 = this.account;
                    NullChecks.checkNotNullParameter(connection, "_connection");

                    // Under SQL NULL rules a row is also left out when neither comparison is true,
                    // for example when its hostId is NULL and its account equals the bound
                    // account. DESC puts the largest modifyTime first, in the ordering the
                    // database applies to the stored values.
                    DatabaseStatement stmt9 = ((DatabaseConnection) connection).prepareStatement("SELECT * FROM table_nas_login_info WHERE (hostId != ? OR account != ?) ORDER BY modifyTime DESC");
                    try {
                        stmt9.bindString(1, hostId4);
                        stmt9.bindString(2, account4);
                        int columnHostId = CursorUtil.getColumnIndex(stmt9, "hostId");
                        int columnAccount = CursorUtil.getColumnIndex(stmt9, "account");
                        int columnIpv6Local = CursorUtil.getColumnIndex(stmt9, "ipv6Local");
                        int columnIpv6Global = CursorUtil.getColumnIndex(stmt9, "ipv6Global");
                        int columnHost = CursorUtil.getColumnIndex(stmt9, "host");
                        int columnPassword = CursorUtil.getColumnIndex(stmt9, "password");
                        int columnPort = CursorUtil.getColumnIndex(stmt9, "port");
                        int columnDescription = CursorUtil.getColumnIndex(stmt9, "description");
                        int columnUseHttps = CursorUtil.getColumnIndex(stmt9, "isUseHttps");
                        int columnIdentifyMessage = CursorUtil.getColumnIndex(stmt9, "identifyMessage");
                        int columnIdentifyPassport = CursorUtil.getColumnIndex(stmt9, "identifyPassport");
                        int columnPassport = CursorUtil.getColumnIndex(stmt9, "passport");
                        int columnCloudId = CursorUtil.getColumnIndex(stmt9, "cloudId");
                        int columnDdns = CursorUtil.getColumnIndex(stmt9, "ddns");
                        int columnPortHttp = CursorUtil.getColumnIndex(stmt9, "portHttp");
                        int columnPortHttps = CursorUtil.getColumnIndex(stmt9, "portHttps");
                        int columnMacArray = CursorUtil.getColumnIndex(stmt9, "macArray");
                        int columnIpArray = CursorUtil.getColumnIndex(stmt9, "ipArray");
                        int columnWanIp = CursorUtil.getColumnIndex(stmt9, "wanIp");
                        int columnServerName = CursorUtil.getColumnIndex(stmt9, "serverName");
                        int columnSerial = CursorUtil.getColumnIndex(stmt9, "serial");
                        int columnWowUserName = CursorUtil.getColumnIndex(stmt9, "wowUserName");
                        int columnWowPwd = CursorUtil.getColumnIndex(stmt9, "wowPwd");
                        int columnWowDevices = CursorUtil.getColumnIndex(stmt9, "wowDevices");
                        int columnEnableWow = CursorUtil.getColumnIndex(stmt9, "enableWow");
                        int columnEnableWol = CursorUtil.getColumnIndex(stmt9, "enableWol");
                        int columnModifyTime = CursorUtil.getColumnIndex(stmt9, "modifyTime");
                        int columnQrSerial = CursorUtil.getColumnIndex(stmt9, "qrSerial");
                        // Stays empty, not null, when no row qualifies.
                        ArrayList<NasLoginInfoEntity> list = new ArrayList<>();
                        // Each step moves to the next row in ORDER BY sequence and repeats the
                        // case 5 column mapping, so list order equals query order.
                        while (stmt9.step()) {
                            NasLoginInfoEntity item = new NasLoginInfoEntity();
                            item.setHostId(stmt9.getColumnText(columnHostId));
                            item.setAccount(stmt9.getColumnText(columnAccount));
                            item.setIpv6LocalArray(stmt9.isNull(columnIpv6Local) ? null : stmt9.getColumnText(columnIpv6Local));
                            item.setIpv6GlobalArray(stmt9.isNull(columnIpv6Global) ? null : stmt9.getColumnText(columnIpv6Global));
                            item.setHost(stmt9.isNull(columnHost) ? null : stmt9.getColumnText(columnHost));
                            item.setPassword(stmt9.isNull(columnPassword) ? null : stmt9.getColumnText(columnPassword));
                            item.setPort(stmt9.isNull(columnPort) ? null : stmt9.getColumnText(columnPort));
                            item.setDescription(stmt9.isNull(columnDescription) ? null : stmt9.getColumnText(columnDescription));
                            item.setUseHttps((int) stmt9.getLong(columnUseHttps) != 0);
                            item.setIdentifyMessage(stmt9.isNull(columnIdentifyMessage) ? null : stmt9.getColumnText(columnIdentifyMessage));
                            item.setIdentifyPassport(stmt9.isNull(columnIdentifyPassport) ? null : stmt9.getColumnText(columnIdentifyPassport));
                            item.setPassport(stmt9.isNull(columnPassport) ? null : stmt9.getColumnText(columnPassport));
                            item.setCloudId(stmt9.isNull(columnCloudId) ? null : stmt9.getColumnText(columnCloudId));
                            item.setDdns(stmt9.isNull(columnDdns) ? null : stmt9.getColumnText(columnDdns));
                            item.setPortHttp(stmt9.isNull(columnPortHttp) ? null : stmt9.getColumnText(columnPortHttp));
                            item.setPortHttps(stmt9.isNull(columnPortHttps) ? null : stmt9.getColumnText(columnPortHttps));
                            item.setMacArray(stmt9.isNull(columnMacArray) ? null : stmt9.getColumnText(columnMacArray));
                            item.setIpArray(stmt9.isNull(columnIpArray) ? null : stmt9.getColumnText(columnIpArray));
                            item.setWanIp(stmt9.isNull(columnWanIp) ? null : stmt9.getColumnText(columnWanIp));
                            item.setServerName(stmt9.isNull(columnServerName) ? null : stmt9.getColumnText(columnServerName));
                            item.setSerial(stmt9.isNull(columnSerial) ? null : stmt9.getColumnText(columnSerial));
                            item.setWowUserName(stmt9.isNull(columnWowUserName) ? null : stmt9.getColumnText(columnWowUserName));
                            item.setWowPwd(stmt9.isNull(columnWowPwd) ? null : stmt9.getColumnText(columnWowPwd));
                            item.setWowDevices(stmt9.isNull(columnWowDevices) ? null : stmt9.getColumnText(columnWowDevices));
                            item.setEnableWow(stmt9.isNull(columnEnableWow) ? null : stmt9.getColumnText(columnEnableWow));
                            item.setEnableWol(stmt9.getColumnText(columnEnableWol));
                            item.setModifyTime(stmt9.isNull(columnModifyTime) ? null : stmt9.getColumnText(columnModifyTime));
                            item.setQrSerial(stmt9.getColumnText(columnQrSerial));
                            list.add(item);
                        }
                        return list;
                    } finally {
                        stmt9.close();
                    }
                // Deletes NAS-login-info rows for the pair; this case and case 8 close only in
                // finally, which covers success and failure with one call.
                case 7:
                    NullChecks.checkNotNullParameter(connection, "_connection");

                    DatabaseStatement stmt10 = ((DatabaseConnection) connection).prepareStatement("DELETE FROM table_nas_login_info WHERE hostId = ? AND account = ?");
                    try {
                        String empty = this.hostId;
                        if (empty == null) {
                            stmt10.bindNull(1);
                        } else {
                            stmt10.bindString(1, empty);
                        }
                        String nonEmpty = this.account;
                        if (nonEmpty == null) {
                            stmt10.bindNull(2);
                        } else {
                            stmt10.bindString(2, nonEmpty);
                        }

                        stmt10.step();

                        UnitValue unit = UnitValue.INSTANCE;
                        return unit;
                    } finally {
                        stmt10.close();
                    }
                // Clears the passport column of matching NAS-login-info rows to an empty string,
                // as case 1 does on the login-info table.
                case 8:
                    NullChecks.checkNotNullParameter(connection, "_connection");

                    DatabaseStatement stmt11 = ((DatabaseConnection) connection).prepareStatement("UPDATE table_nas_login_info SET passport = ? WHERE (hostId = ? AND account = ?)");
                    try {
                        stmt11.bindString(1, "");
                        String empty = this.hostId;
                        if (empty == null) {
                            stmt11.bindNull(2);
                        } else {
                            stmt11.bindString(2, empty);
                        }
                        String nonEmpty = this.account;
                        if (nonEmpty == null) {
                            stmt11.bindNull(3);
                        } else {
                            stmt11.bindString(3, nonEmpty);
                        }
                        stmt11.step();

                        UnitValue unit = UnitValue.INSTANCE;
                        return unit;
                    } finally {
                        stmt11.close();
                    }
                // Reads the receiver row for the pair; this branch makes no checkNotNullParameter
                // call, so a null connection fails with NullPointerException when prepareStatement
                // is called on the next line.
                case 9:
                    DatabaseStatement stmt12 = ((DatabaseConnection) connection).prepareStatement("SELECT * FROM table_receiver WHERE (hostId = ? AND account = ?)");
                    try {
                        String empty = this.hostId;
                        if (empty == null) {
                            stmt12.bindNull(1);
                        } else {
                            stmt12.bindString(1, empty);
                        }
                        String nonEmpty = this.account;
                        if (nonEmpty == null) {
                            stmt12.bindNull(2);
                        } else {
                            stmt12.bindString(2, nonEmpty);
                        }
                        int columnHostId = CursorUtil.getColumnIndex(stmt12, "hostId");
                        int columnAccount = CursorUtil.getColumnIndex(stmt12, "account");
                        int columnStatus = CursorUtil.getColumnIndex(stmt12, "status");

                        // Stays null when step() finds no row; all three fields, hostId included,
                        // map SQL NULL to Java null here.
                        ReceiverEntity result3 = null;
                        if (stmt12.step()) {
                            ReceiverEntity item = new ReceiverEntity();
                            item.setHostId(stmt12.isNull(columnHostId) ? null : stmt12.getColumnText(columnHostId));
                            item.setAccount(stmt12.isNull(columnAccount) ? null : stmt12.getColumnText(columnAccount));
                            item.setStatus(stmt12.isNull(columnStatus) ? null : stmt12.getColumnText(columnStatus));
                            result3 = item;
                        }
                        return result3;
                    } finally {
                        stmt12.close();
                    }
                // Reached for any operation outside 0 to 9. Deletes receiver rows for the pair,
                // binding the keys with no null branch and without checking the connection.
                default:
                    String hostId5 = this.hostId;
                    String account5 = this.account;

                    DatabaseStatement stmt13 = ((DatabaseConnection) connection).prepareStatement("DELETE FROM table_receiver WHERE (hostId = ? AND account = ?)");
                    try {
                        stmt13.bindString(1, hostId5);
                        stmt13.bindString(2, account5);
                        stmt13.step();
                        // Returns null, not UnitValue.INSTANCE as the other deletes do.
                        return null;
                    } finally {
                        stmt13.close();
                    }
            }
        } catch (Throwable th2) {
            // rethrow never returns; the throw keyword here only lets the compiler see that the
            // catch ends the method.
            throw rethrow(th2);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is,
        // checked exceptions included, without being wrapped. The RuntimeException return type
        // lets callers write "throw rethrow(x)".
        throw (T) thrown;
    }
}
