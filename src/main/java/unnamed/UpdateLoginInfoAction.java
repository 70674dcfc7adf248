/*
 * Runs one of five parameterized UPDATE statements on the DatabaseConnection passed to apply3,
 * chosen by caseId. The first two string fields fill the SET values, and the last two are the
 * hostId and account keys in the WHERE clause. Ports and WOW credentials are updated in
 * table_loginInfo or table_nas_login_info, and IPv6 addresses in table_nas_login_info. Each branch
 * prepares its statement, binds it, executes it with a single step, closes it in a finally block,
 * and returns dp5.a. Any throwable escapes apply3 unchanged.
 */
package unnamed;

public final class UpdateLoginInfoAction implements SingleArgFunction {
    /**
     * The first SET value: portHttp, wowUserName or ipv6Local, depending on caseId.
     */
    public final String firstValue;
    /**
     * The second SET value: portHttps, wowPwd or ipv6Global, depending on caseId.
     */
    public final String secondValue;
    /**
     * hostId, matched in the WHERE clause of every statement.
     */
    public final String thirdValue;
    /**
     * account, matched together with hostId in the WHERE clause.
     */
    public final String fourthValue;
    /**
     * 0 updates ports in table_loginInfo, 1 updates credentials there, 2 updates credentials in
     * table_nas_login_info, 3 updates IPv6 there, and any other value updates ports in
     * table_nas_login_info.
     */
    public final int caseId;

    public UpdateLoginInfoAction(String firstValue, String secondValue, String thirdValue, String fourthValue, int caseId) {
        this.caseId = caseId;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    @Override // unnamed.SingleArgFunction
    public final Object apply3(Object obj) {
        try {
            switch (this.caseId) {
                case 0: {
                    DatabaseConnection _connection = (DatabaseConnection) obj;
                    qe2.e(_connection, "_connection");
                    // Placeholders 1 and 2 are the SET columns, and 3 and 4 are the WHERE keys;
                    // the bind indexes below must follow this order.
                    DatabaseStatement _stmt = _connection.prepareStatement("UPDATE table_loginInfo SET portHttp = ?, portHttps = ? WHERE (hostId = ? AND account = ?) ");
                    try {
                        String portHttp = this.firstValue;
                        // A null field binds SQL NULL. In the WHERE keys this matters: hostId =
                        // NULL is never true in SQL, so a null hostId or account updates no rows.
                        if (portHttp == null) {
                            _stmt.bindNull(1);
                        } else {
                            _stmt.bindString(1, portHttp);
                        }
                        String portHttps = this.secondValue;
                        if (portHttps == null) {
                            _stmt.bindNull(2);
                        } else {
                            _stmt.bindString(2, portHttps);
                        }
                        String hostId = this.thirdValue;
                        if (hostId == null) {
                            _stmt.bindNull(3);
                        } else {
                            _stmt.bindString(3, hostId);
                        }
                        String account = this.fourthValue;
                        if (account == null) {
                            _stmt.bindNull(4);
                        } else {
                            _stmt.bindString(4, account);
                        }
                        // An UPDATE yields no result rows, so one step runs the whole statement.
                        _stmt.step();
                        return dp5.a;
                    } finally {
                        // Closing in finally releases the statement even when a bind or the step
                        // throws.
                        _stmt.close();
                    }
                }
                case 1: {
                    DatabaseConnection _connection = (DatabaseConnection) obj;
                    qe2.e(_connection, "_connection");
                    // This statement has three SET columns, so the WHERE keys move to placeholders
                    // 4 and 5.
                    DatabaseStatement _stmt = _connection.prepareStatement("UPDATE table_loginInfo SET wowUserName = ?, wowPwd = ?, wowDevices = ? WHERE (hostId = ? AND account = ?) ");
                    try {
                        String wowUserName = this.firstValue;
                        if (wowUserName == null) {
                            _stmt.bindNull(1);
                        } else {
                            _stmt.bindString(1, wowUserName);
                        }
                        String wowPwd = this.secondValue;
                        if (wowPwd == null) {
                            _stmt.bindNull(2);
                        } else {
                            _stmt.bindString(2, wowPwd);
                        }
                        // wowDevices is bound to a fixed literal rather than a field, so every
                        // credential update overwrites it with the same value.
                        _stmt.bindString(3, "");
                        String hostId = this.thirdValue;
                        if (hostId == null) {
                            _stmt.bindNull(4);
                        } else {
                            _stmt.bindString(4, hostId);
                        }
                        String account = this.fourthValue;
                        if (account == null) {
                            _stmt.bindNull(5);
                        } else {
                            _stmt.bindString(5, account);
                        }
                        _stmt.step();
                        return dp5.a;
                    } finally {
                        _stmt.close();
                    }
                }
                case 2: {
                    DatabaseConnection _connection = (DatabaseConnection) obj;
                    qe2.e(_connection, "_connection");
                    // Same bindings as case 1, but applied to table_nas_login_info.
                    DatabaseStatement _stmt = _connection.prepareStatement("UPDATE table_nas_login_info SET wowUserName = ?, wowPwd = ?, wowDevices = ? WHERE (hostId = ? AND account = ?) ");
                    try {
                        String wowUserName = this.firstValue;
                        if (wowUserName == null) {
                            _stmt.bindNull(1);
                        } else {
                            _stmt.bindString(1, wowUserName);
                        }
                        String wowPwd = this.secondValue;
                        if (wowPwd == null) {
                            _stmt.bindNull(2);
                        } else {
                            _stmt.bindString(2, wowPwd);
                        }
                        _stmt.bindString(3, "");
                        String hostId = this.thirdValue;
                        if (hostId == null) {
                            _stmt.bindNull(4);
                        } else {
                            _stmt.bindString(4, hostId);
                        }
                        String account = this.fourthValue;
                        if (account == null) {
                            _stmt.bindNull(5);
                        } else {
                            _stmt.bindString(5, account);
                        }
                        _stmt.step();
                        return dp5.a;
                    } finally {
                        _stmt.close();
                    }
                }
                case 3: {
                    DatabaseConnection _connection = (DatabaseConnection) obj;
                    qe2.e(_connection, "_connection");
                    // Same four-placeholder layout as the port updates, writing the local and
                    // global IPv6 values to table_nas_login_info.
                    DatabaseStatement _stmt = _connection.prepareStatement("UPDATE table_nas_login_info SET ipv6Local = ?, ipv6Global = ? WHERE (hostId = ? AND account = ?) ");
                    try {
                        String ipv6Local = this.firstValue;
                        if (ipv6Local == null) {
                            _stmt.bindNull(1);
                        } else {
                            _stmt.bindString(1, ipv6Local);
                        }
                        String ipv6Global = this.secondValue;
                        if (ipv6Global == null) {
                            _stmt.bindNull(2);
                        } else {
                            _stmt.bindString(2, ipv6Global);
                        }
                        String hostId = this.thirdValue;
                        if (hostId == null) {
                            _stmt.bindNull(3);
                        } else {
                            _stmt.bindString(3, hostId);
                        }
                        String account = this.fourthValue;
                        if (account == null) {
                            _stmt.bindNull(4);
                        } else {
                            _stmt.bindString(4, account);
                        }
                        _stmt.step();
                        return dp5.a;
                    } finally {
                        _stmt.close();
                    }
                }
                // Also handles any caseId outside 0 to 3; for example, caseId 7 updates ports in
                // table_nas_login_info.
                default: {
                    DatabaseConnection _connection = (DatabaseConnection) obj;
                    qe2.e(_connection, "_connection");
                    DatabaseStatement _stmt = _connection.prepareStatement("UPDATE table_nas_login_info SET portHttp = ?, portHttps = ? WHERE (hostId = ? AND account = ?) ");
                    try {
                        String portHttp = this.firstValue;
                        if (portHttp == null) {
                            _stmt.bindNull(1);
                        } else {
                            _stmt.bindString(1, portHttp);
                        }
                        String portHttps = this.secondValue;
                        if (portHttps == null) {
                            _stmt.bindNull(2);
                        } else {
                            _stmt.bindString(2, portHttps);
                        }
                        String hostId = this.thirdValue;
                        if (hostId == null) {
                            _stmt.bindNull(3);
                        } else {
                            _stmt.bindString(3, hostId);
                        }
                        String account = this.fourthValue;
                        if (account == null) {
                            _stmt.bindNull(4);
                        } else {
                            _stmt.bindString(4, account);
                        }
                        _stmt.step();
                        return dp5.a;
                    } finally {
                        _stmt.close();
                    }
                }
            }
        } catch (Throwable th) {
            // Any failure, checked or not, leaves apply3 with its original type after the
            // statement has already been closed.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
