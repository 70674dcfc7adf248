/*
 * Database action that overwrites one saved login row in table_nas_login_info with the 21 values
 * captured at construction. apply3 receives the connection, prepares a single UPDATE, binds each
 * captured field in SET order, binds hostId and account again for the WHERE clause, runs the
 * statement once and closes it. Any throwable, checked ones included, leaves apply3 unchanged
 * through sneakyThrow.
 */
package unnamed;

public final class NasLoginInfoUpdate implements SingleArgFunction {

    public final String host;

    public final String account;

    public final String password;

    public final String hostId;

    public final String port;

    public final String description;

    /**
     * Stored in the isUseHttps column as the integer 1 for true and 0 for false.
     */
    public final boolean useHttps;

    public final String enableWow;

    public final String serial;

    public final String serverName;

    public final String ipArray;

    public final String macArray;

    public final String wowUserName;

    public final String wowPwd;

    public final String wowDevices;

    public final String ddns;

    public final String wanIp;

    public final String cloudId;

    public final String portHttp;

    public final String portHttps;

    public final String qrSerial;

    /**
     * Arguments are only stored here; nothing is checked or bound until apply3 runs.
     */
    public NasLoginInfoUpdate(String host, String account, String password, String hostId, String port, String description, boolean useHttps, String enableWow, String serial, String serverName, String ipArray, String macArray, String wowUserName, String wowPwd, String wowDevices, String ddns, String wanIp, String cloudId, String portHttp, String portHttps, String qrSerial) {

        this.host = host;
        this.account = account;
        this.password = password;
        this.hostId = hostId;
        this.port = port;
        this.description = description;
        this.useHttps = useHttps;
        this.enableWow = enableWow;
        this.serial = serial;
        this.serverName = serverName;
        this.ipArray = ipArray;
        this.macArray = macArray;
        this.wowUserName = wowUserName;
        this.wowPwd = wowPwd;
        this.wowDevices = wowDevices;
        this.ddns = ddns;
        this.wanIp = wanIp;
        this.cloudId = cloudId;
        this.portHttp = portHttp;
        this.portHttps = portHttps;
        this.qrSerial = qrSerial;
    }

    @Override
    public final Object apply3(Object _connection) {
        try {
            // Converted up front so the flag can be bound with bindLong at position 7.
            int intPrimitive = useHttps ? 1 : 0;

            // Checks the connection argument under the name _connection before it is cast below.
            ObjectChecks.checkParameterNotNull(_connection, "_connection");

            // Placeholders 1 to 21 follow the SET list in the constructor's parameter order, and
            // 22 and 23 fill the WHERE clause; adding a column means shifting these indices in
            // step with the binds below.
            DatabaseStatement _stmt = ((DatabaseConnection) _connection).prepareStatement("UPDATE table_nas_login_info SET host = ?, account = ?, password = ?, hostId = ?, port = ?, description = ?, isUseHttps = ?, enableWow = ?, serial = ?, serverName = ?, ipArray = ?, macArray = ?, wowUserName = ?, wowPwd = ?,wowDevices = ?, ddns = ?, wanIp = ?, cloudId = ?, portHttp = ?, portHttps = ?, qrSerial = ? WHERE (hostId = ? AND account = ?)");

            try {
                // Each nullable string binds as SQL NULL when null instead of being passed to
                // bindString.
                if (host == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, host);
                }

                if (account == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, account);
                }

                if (password == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, password);
                }

                if (hostId == null) {
                    _stmt.bindNull(4);
                } else {
                    _stmt.bindString(4, hostId);
                }

                if (port == null) {
                    _stmt.bindNull(5);
                } else {
                    _stmt.bindString(5, port);
                }

                if (description == null) {
                    _stmt.bindNull(6);
                } else {
                    _stmt.bindString(6, description);
                }

                _stmt.bindLong(7, intPrimitive);

                if (enableWow == null) {
                    _stmt.bindNull(8);
                } else {
                    _stmt.bindString(8, enableWow);
                }

                if (serial == null) {
                    _stmt.bindNull(9);
                } else {
                    _stmt.bindString(9, serial);
                }

                if (serverName == null) {
                    _stmt.bindNull(10);
                } else {
                    _stmt.bindString(10, serverName);
                }

                if (ipArray == null) {
                    _stmt.bindNull(11);
                } else {
                    _stmt.bindString(11, ipArray);
                }

                if (macArray == null) {
                    _stmt.bindNull(12);
                } else {
                    _stmt.bindString(12, macArray);
                }

                if (wowUserName == null) {
                    _stmt.bindNull(13);
                } else {
                    _stmt.bindString(13, wowUserName);
                }

                if (wowPwd == null) {
                    _stmt.bindNull(14);
                } else {
                    _stmt.bindString(14, wowPwd);
                }

                if (wowDevices == null) {
                    _stmt.bindNull(15);
                } else {
                    _stmt.bindString(15, wowDevices);
                }

                if (ddns == null) {
                    _stmt.bindNull(16);
                } else {
                    _stmt.bindString(16, ddns);
                }

                if (wanIp == null) {
                    _stmt.bindNull(17);
                } else {
                    _stmt.bindString(17, wanIp);
                }

                if (cloudId == null) {
                    _stmt.bindNull(18);
                } else {
                    _stmt.bindString(18, cloudId);
                }

                if (portHttp == null) {
                    _stmt.bindNull(19);
                } else {
                    _stmt.bindString(19, portHttp);
                }

                if (portHttps == null) {
                    _stmt.bindNull(20);
                } else {
                    _stmt.bindString(20, portHttps);
                }

                if (qrSerial == null) {
                    _stmt.bindNull(21);
                } else {
                    _stmt.bindString(21, qrSerial);
                }

                // The WHERE clause reuses the hostId and account just written, so the update only
                // reaches a row already keyed by them; a null hostId binds NULL, and hostId = NULL
                // matches no row in SQL, so nothing changes.
                if (hostId == null) {
                    _stmt.bindNull(22);
                } else {
                    _stmt.bindString(22, hostId);
                }

                if (account == null) {
                    _stmt.bindNull(23);
                } else {
                    _stmt.bindString(23, account);
                }

                // Runs the UPDATE; no row count is read back.
                _stmt.step();

                // Returns the shared UnitResult marker in place of a value.
                return UnitResult.INSTANCE;
            } catch (Throwable th) {
                // Rethrown as is so the finally block still closes the statement before the error
                // leaves.
                throw th;
            } finally {
                // Runs on success and failure alike; a failure inside prepareStatement happens
                // before this try, when there is no statement to close.
                _stmt.close();
            }
        } catch (Throwable th) {
            // Reached for any throwable from prepare, bind, step or close.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
