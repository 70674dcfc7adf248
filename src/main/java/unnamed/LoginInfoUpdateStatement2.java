/*
 * Runs one parameterised SQL UPDATE on a SqliteConnection2 and returns the number of rows it
 * changed. The constructor captures the new password, description, port and HTTPS flag, plus the
 * hostId and account pair that selects the row. tableVariant chooses the target table. Both
 * branches bind the same six placeholders in the same order and always close the statement. Any
 * failure, including checked exceptions, reaches the caller unwrapped.
 */
package unnamed;

public final class LoginInfoUpdateStatement2 implements SingleArgFunction {
    public final String password;
    public final String description;
    public final String port;
    public final boolean useHttps;
    public final String hostId;
    public final String account;
    /**
     * 0 targets table_loginInfo, and every other value targets table_nas_login_info.
     */
    public final int tableVariant;

    public LoginInfoUpdateStatement2(String password, String description, String port, boolean useHttps, String hostId, String account, int tableVariant) {
        super();
        this.tableVariant = tableVariant;
        this.password = password;
        this.description = description;
        this.port = port;
        this.useHttps = useHttps;
        this.hostId = hostId;
        this.account = account;
    }

    @Override
    public final Object apply3(Object input) {
        try {
            int changes;
            switch (this.tableVariant) {
                case 0: {
                    // SQLite has no boolean type, so the flag is stored as the integer 1 or 0 and
                    // bound with bindLong.
                    int useHttpsValue = this.useHttps ? 1 : 0;
                    SqliteConnection2 connection = (SqliteConnection2) input;
                    // This rejects a null connection before any statement is prepared.
                    NullChecks.checkNotNullParameter(connection, "_connection");
                    // Parameter indexes 1 to 4 are the SET columns and 5 to 6 the WHERE keys. The
                    // binds below must keep this order.
                    DatabaseStatement databaseStatement = connection.prepareStatement("UPDATE table_loginInfo SET password = ?, description = ?, port = ?, isUseHttps = ? WHERE (hostId = ? AND account = ?)");
                    try {
                        String str2 = this.password;
                        // A null field is bound as SQL NULL. In the WHERE clause, hostId = NULL is
                        // never true, so a null hostId or account matches no row and the result is
                        // 0.
                        if (str2 == null) {
                            databaseStatement.bindNull(1);
                        } else {
                            databaseStatement.bindString(1, str2);
                        }
                        String description = this.description;
                        if (description == null) {
                            databaseStatement.bindNull(2);
                        } else {
                            databaseStatement.bindString(2, description);
                        }
                        String port = this.port;
                        if (port == null) {
                            databaseStatement.bindNull(3);
                        } else {
                            databaseStatement.bindString(3, port);
                        }
                        databaseStatement.bindLong(4, useHttpsValue);
                        String hostId = this.hostId;
                        if (hostId == null) {
                            databaseStatement.bindNull(5);
                        } else {
                            databaseStatement.bindString(5, hostId);
                        }
                        String account = this.account;
                        if (account == null) {
                            databaseStatement.bindNull(6);
                        } else {
                            databaseStatement.bindString(6, account);
                        }
                        // step executes the UPDATE. changes2 is then read on the same connection,
                        // so it reflects this statement.
                        databaseStatement.step();
                        changes = SqliteHelpers.changes2(connection);
                    } finally {
                        // The statement is released even when a bind or step throws.
                        databaseStatement.close();
                    }
                    break;
                }
                // Any tableVariant other than 0 lands here, for example 1 or -1. Only the table
                // name differs from the branch above.
                default: {
                    int useHttpsValue = this.useHttps ? 1 : 0;
                    SqliteConnection2 connection = (SqliteConnection2) input;
                    NullChecks.checkNotNullParameter(connection, "_connection");
                    DatabaseStatement sqliteStatement = connection.prepareStatement("UPDATE table_nas_login_info SET password = ?, description = ?, port = ?, isUseHttps = ? WHERE (hostId = ? AND account = ?)");
                    try {
                        String str4 = this.password;
                        if (str4 == null) {
                            sqliteStatement.bindNull(1);
                        } else {
                            sqliteStatement.bindString(1, str4);
                        }
                        String description = this.description;
                        if (description == null) {
                            sqliteStatement.bindNull(2);
                        } else {
                            sqliteStatement.bindString(2, description);
                        }
                        String port = this.port;
                        if (port == null) {
                            sqliteStatement.bindNull(3);
                        } else {
                            sqliteStatement.bindString(3, port);
                        }
                        sqliteStatement.bindLong(4, useHttpsValue);
                        String hostId = this.hostId;
                        if (hostId == null) {
                            sqliteStatement.bindNull(5);
                        } else {
                            sqliteStatement.bindString(5, hostId);
                        }
                        String account = this.account;
                        if (account == null) {
                            sqliteStatement.bindNull(6);
                        } else {
                            sqliteStatement.bindString(6, account);
                        }
                        sqliteStatement.step();
                        changes = SqliteHelpers.changes2(connection);
                    } finally {
                        sqliteStatement.close();
                    }
                    break;
                }
            }
            // The row count is boxed as an Integer to fit the Object return type.
            return changes;
        } catch (Throwable u) {
            // The call is written as a throw so the compiler sees the catch block end. rethrow
            // itself throws and never returns.
            throw rethrow(u);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        // T is erased, so this cast is unchecked and does nothing at run time. The original
        // throwable, checked or not, propagates unchanged.
        throw (T) exception;
    }
}
