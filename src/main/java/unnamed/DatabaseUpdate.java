/*
 * Runs one parameterised UPDATE on a database connection, chosen by queryType. value is bound as
 * the new column value, and firstKey and secondKey are bound as the two WHERE keys. Types 0 to 2
 * set ddns, wanIp and cloudId in table_loginInfo; 3 to 5 set wanIp, cloudId and ddns in
 * table_nas_login_info; 6 sets status in table_receiver; any other type sets accessTime in record.
 * Types 0 to 5 return dp5.a, while 6 and the default return the changed-row count read right after
 * the step. Every path closes its statement, whether the step succeeds or throws.
 */
package unnamed;

public final class DatabaseUpdate implements SingleArgFunction {
    /**
     * Selects the statement in apply3. Any value outside 0 to 6, including a negative one, falls
     * to the record update.
     */
    public final int queryType;
    /**
     * Bound to placeholder 1, the column being set.
     */
    public final String value;
    /**
     * Bound to placeholder 2: hostId in the login and receiver tables, content in record.
     */
    public final String firstKey;
    /**
     * Bound to placeholder 3: account in the login and receiver tables, type in record.
     */
    public final String secondKey;

    /**
     * The parameter order (value, firstKey, queryType, secondKey) differs from the field order, so
     * callers must follow this signature and not the field order.
     */
    public DatabaseUpdate(String value, String firstKey, int queryType, String secondKey) {
        this.queryType = queryType;
        this.value = value;
        this.firstKey = firstKey;
        this.secondKey = secondKey;
    }

    @Override // unnamed.SingleArgFunction
    public final Object apply3(Object _connection) {
        switch (this.queryType) {
            case 0:
                DatabaseConnection _connection2 = (DatabaseConnection) _connection;
                qe2.e(_connection2, "_connection");
                // Sets ddns on the table_loginInfo row matching both hostId and account.
                SqliteStatement _stmt = _connection2.prepareStatement("UPDATE table_loginInfo SET ddns = ? WHERE (hostId = ? AND account = ?) ");
                try {
                    String value = this.value;
                    // A null value binds SQL NULL. In a WHERE key, NULL compares as unknown under
                    // SQL rules, so a null hostId or account matches no row and the update changes
                    // nothing.
                    if (value == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindString(1, value);
                    }
                    String firstKey = this.firstKey;
                    if (firstKey == null) {
                        _stmt.bindNull(2);
                    } else {
                        _stmt.bindString(2, firstKey);
                    }
                    String secondKey = this.secondKey;
                    if (secondKey == null) {
                        _stmt.bindNull(3);
                    } else {
                        _stmt.bindString(3, secondKey);
                    }
                    // Executes the update. The number of affected rows is not read on this path.
                    _stmt.step();
                } catch (Throwable e) {
                    // Closing before rethrowing releases the prepared statement on failure; the
                    // success path closes it separately below.
                    _stmt.close();
                    throw e;
                }
                _stmt.close();
                // Returned whether or not any row matched.
                return dp5.a;
            case 1:
                DatabaseConnection _connection3 = (DatabaseConnection) _connection;
                qe2.e(_connection3, "_connection");
                // Sets wanIp on the table_loginInfo row for hostId and account, with the same null
                // binding, close and return as type 0.
                SqliteStatement _stmt2 = _connection3.prepareStatement("UPDATE table_loginInfo SET wanIp = ? WHERE (hostId = ? AND account = ?) ");
                try {
                    String value = this.value;
                    if (value == null) {
                        _stmt2.bindNull(1);
                    } else {
                        _stmt2.bindString(1, value);
                    }
                    String firstKey = this.firstKey;
                    if (firstKey == null) {
                        _stmt2.bindNull(2);
                    } else {
                        _stmt2.bindString(2, firstKey);
                    }
                    String secondKey = this.secondKey;
                    if (secondKey == null) {
                        _stmt2.bindNull(3);
                    } else {
                        _stmt2.bindString(3, secondKey);
                    }
                    _stmt2.step();
                } catch (Throwable e) {
                    _stmt2.close();
                    throw e;
                }
                _stmt2.close();
                return dp5.a;
            case 2:
                DatabaseConnection _connection4 = (DatabaseConnection) _connection;
                qe2.e(_connection4, "_connection");
                // Sets cloudId on the table_loginInfo row for hostId and account.
                SqliteStatement _stmt3 = _connection4.prepareStatement("UPDATE table_loginInfo SET cloudId = ? WHERE (hostId = ? AND account = ?) ");
                try {
                    String value = this.value;
                    if (value == null) {
                        _stmt3.bindNull(1);
                    } else {
                        _stmt3.bindString(1, value);
                    }
                    String firstKey = this.firstKey;
                    if (firstKey == null) {
                        _stmt3.bindNull(2);
                    } else {
                        _stmt3.bindString(2, firstKey);
                    }
                    String secondKey = this.secondKey;
                    if (secondKey == null) {
                        _stmt3.bindNull(3);
                    } else {
                        _stmt3.bindString(3, secondKey);
                    }
                    _stmt3.step();
                } catch (Throwable e) {
                    _stmt3.close();
                    throw e;
                }
                _stmt3.close();
                return dp5.a;
            case 3:
                DatabaseConnection _connection5 = (DatabaseConnection) _connection;
                qe2.e(_connection5, "_connection");
                // Type 3 moves to table_nas_login_info and sets wanIp there, using the same two
                // keys.
                SqliteStatement _stmt4 = _connection5.prepareStatement("UPDATE table_nas_login_info SET wanIp = ? WHERE (hostId = ? AND account = ?) ");
                try {
                    String value = this.value;
                    if (value == null) {
                        _stmt4.bindNull(1);
                    } else {
                        _stmt4.bindString(1, value);
                    }
                    String firstKey = this.firstKey;
                    if (firstKey == null) {
                        _stmt4.bindNull(2);
                    } else {
                        _stmt4.bindString(2, firstKey);
                    }
                    String secondKey = this.secondKey;
                    if (secondKey == null) {
                        _stmt4.bindNull(3);
                    } else {
                        _stmt4.bindString(3, secondKey);
                    }
                    _stmt4.step();
                } catch (Throwable e) {
                    _stmt4.close();
                    throw e;
                }
                _stmt4.close();
                return dp5.a;
            case 4:
                DatabaseConnection _connection6 = (DatabaseConnection) _connection;
                qe2.e(_connection6, "_connection");
                // Sets cloudId in table_nas_login_info.
                SqliteStatement _stmt5 = _connection6.prepareStatement("UPDATE table_nas_login_info SET cloudId = ? WHERE (hostId = ? AND account = ?) ");
                try {
                    String value = this.value;
                    if (value == null) {
                        _stmt5.bindNull(1);
                    } else {
                        _stmt5.bindString(1, value);
                    }
                    String firstKey = this.firstKey;
                    if (firstKey == null) {
                        _stmt5.bindNull(2);
                    } else {
                        _stmt5.bindString(2, firstKey);
                    }
                    String secondKey = this.secondKey;
                    if (secondKey == null) {
                        _stmt5.bindNull(3);
                    } else {
                        _stmt5.bindString(3, secondKey);
                    }
                    _stmt5.step();
                } catch (Throwable e) {
                    _stmt5.close();
                    throw e;
                }
                _stmt5.close();
                return dp5.a;
            case 5:
                DatabaseConnection _connection7 = (DatabaseConnection) _connection;
                qe2.e(_connection7, "_connection");
                // Sets ddns in table_nas_login_info, the counterpart of type 0.
                SqliteStatement _stmt6 = _connection7.prepareStatement("UPDATE table_nas_login_info SET ddns = ? WHERE (hostId = ? AND account = ?) ");
                try {
                    String value = this.value;
                    if (value == null) {
                        _stmt6.bindNull(1);
                    } else {
                        _stmt6.bindString(1, value);
                    }
                    String firstKey = this.firstKey;
                    if (firstKey == null) {
                        _stmt6.bindNull(2);
                    } else {
                        _stmt6.bindString(2, firstKey);
                    }
                    String secondKey = this.secondKey;
                    if (secondKey == null) {
                        _stmt6.bindNull(3);
                    } else {
                        _stmt6.bindString(3, secondKey);
                    }
                    _stmt6.step();
                } catch (Throwable e) {
                    _stmt6.close();
                    throw e;
                }
                _stmt6.close();
                return dp5.a;
            case 6:
                DatabaseConnection _connection8 = (DatabaseConnection) _connection;
                // status is passed straight to bindString, with no null branch and no qe2 call as
                // in the other cases.
                String status = this.value;
                SqliteStatement _stmt7 = _connection8.prepareStatement("UPDATE table_receiver SET status = ? WHERE (hostId = ? AND account = ?) ");
                Integer changedRows;
                try {
                    _stmt7.bindString(1, status);
                    String firstKey = this.firstKey;
                    if (firstKey == null) {
                        _stmt7.bindNull(2);
                    } else {
                        _stmt7.bindString(2, firstKey);
                    }
                    String secondKey = this.secondKey;
                    if (secondKey == null) {
                        _stmt7.bindNull(3);
                    } else {
                        _stmt7.bindString(3, secondKey);
                    }
                    _stmt7.step();
                    // The count is read on the same connection after step and before close, so it
                    // reflects this UPDATE. For example, two receiver rows sharing the hostId and
                    // account give 2.
                    changedRows = Integer.valueOf(ChangedRows.count(_connection8));
                } catch (Throwable e) {
                    _stmt7.close();
                    throw e;
                }
                _stmt7.close();
                return changedRows;
            default:
                DatabaseConnection _connection9 = (DatabaseConnection) _connection;
                qe2.e(_connection9, "_connection");
                // The keys here are content and type instead of hostId and account, and value is
                // written as accessTime.
                String query = "UPDATE record SET accessTime = ? WHERE (content = ? AND type = ?)";
                SqliteStatement _stmt8 = _connection9.prepareStatement(query);
                int changedRowCount;
                try {
                    String value = this.value;
                    if (value == null) {
                        _stmt8.bindNull(1);
                    } else {
                        _stmt8.bindString(1, value);
                    }
                    String firstKey = this.firstKey;
                    if (firstKey == null) {
                        _stmt8.bindNull(2);
                    } else {
                        _stmt8.bindString(2, firstKey);
                    }
                    String secondKey = this.secondKey;
                    if (secondKey == null) {
                        _stmt8.bindNull(3);
                    } else {
                        _stmt8.bindString(3, secondKey);
                    }
                    _stmt8.step();
                    // Read before the statement is closed. It is boxed only on return, after the
                    // close.
                    changedRowCount = ChangedRows.count(_connection9);
                } catch (Throwable e) {
                    _stmt8.close();
                    throw e;
                }
                _stmt8.close();
                return Integer.valueOf(changedRowCount);
        }
    }
}
