/*
 * Opens a database connection for the stored SQL string on each call to get, and the mode chosen
 * at construction decides whether that connection is made read-only.
 */
package unnamed;

public final class QueryProvider implements Supplier {
    public final int mode;
    public final DatabaseOpener database;
    public final String sql;

    public QueryProvider(DatabaseOpener databaseOpener, String sql, int n) {
        this.mode = n;
        this.database = databaseOpener;
        this.sql = sql;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0 -> {
                DatabaseConnection connection = this.database.open(this.sql);
                SqlExecutor.execute(connection, "PRAGMA query_only = 1");
                return connection;
            }
            default -> {
                return this.database.open(this.sql);
            }
        }
    }
}
