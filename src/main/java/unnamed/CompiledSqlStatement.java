/*
 * Adapts one SQL statement to the SqlStatement API in one of two modes, fixed by the constructor
 * used. Mode 0 forwards each call to a ready SqliteStatement, and on stepAndCommit it reads the
 * first result column to tell the database whether WAL journaling is on. Mode 1 compiles the SQL
 * through the database into a StatusListener and checks the closed flag before each operation. It
 * runs the statement without producing rows and rejects any column read with error 21.
 */
package unnamed;

import java.io.IOException;

public final class CompiledSqlStatement extends SqlStatement {
    /**
     * Set to 0 when built from a SqliteStatement and to 1 when the statement is compiled here;
     * every switch sends any non-zero value to the mode 1 branch.
     */
    public final int mode;

    /**
     * Its runtime type follows mode, SqliteStatement for 0 and StatusListener for 1, and the cast
     * in every method depends on that pairing.
     */
    public final AutoCloseable delegate;

    public CompiledSqlStatement(SqlDatabase sqlDatabase, String str, SqliteStatement sqliteStatement) {
        super(sqlDatabase, str);
        this.mode = 0;
        Intrinsics.e(sqlDatabase, "db");
        Intrinsics.e(str, "sql");
        this.delegate = sqliteStatement;
    }

    @Override
    public final void bindLong(int i, long j) {
        switch (this.mode) {
            case 0:
                ((SqliteStatement) this.delegate).bindLong(i, j);
                return;
            default:
                // Only mode 1 branches call throwIfClosed, so binding after close fails here
                // before the delegate is reached.
                throwIfClosed();
                ((StatusListener) this.delegate).bindLong(i, j);
                return;
        }
    }

    @Override
    public final void bindNull(int i) {
        switch (this.mode) {
            case 0:
                ((SqliteStatement) this.delegate).bindNull(i);
                return;
            default:
                throwIfClosed();
                ((StatusListener) this.delegate).bindNull(i);
                return;
        }
    }

    @Override
    public final void bindString(int i, String str) {
        switch (this.mode) {
            case 0:
                Intrinsics.e(str, "value");
                ((SqliteStatement) this.delegate).bindString(i, str);
                return;
            default:
                Intrinsics.e(str, "value");
                throwIfClosed();
                ((StatusListener) this.delegate).bindText(i, str);
                return;
        }
    }

    @Override
    public final void clearBindings() {
        switch (this.mode) {
            case 0:
                ((SqliteStatement) this.delegate).clearBindings();
                return;
            default:
                throwIfClosed();
                ((StatusListener) this.delegate).clearBindings();
                return;
        }
    }

    @Override
    public final void close() throws IOException {
        switch (this.mode) {
            case 0:
                ((SqliteStatement) this.delegate).close();
                return;
            default:
                ((StatusListener) this.delegate).close();
                // The flag is set after the delegate closes, so later mode 1 calls fail in
                // throwIfClosed; the mode 0 branch does not set it.
                this.closed = true;
                return;
        }
    }

    @Override
    public final int getColumnCount() {
        switch (this.mode) {
            case 0:
                return ((SqliteStatement) this.delegate).getColumnCount();
            default:
                // A mode 1 statement reports zero columns, consistent with every column getter
                // below failing in this mode.
                throwIfClosed();
                return 0;
        }
    }

    @Override
    public final String getColumnName(int i) {
        switch (this.mode) {
            case 0:
                return ((SqliteStatement) this.delegate).getColumnName(i);
            default:
                throwIfClosed();
                // Mode 1 never has a current row, so each column read raises error 21 with "no
                // row"; the throw that follows ends the method without a return value.
                SqlExecutor.throwError(21, "no row");
                throw null;
        }
    }

    @Override
    public final long getLong(int i) {
        switch (this.mode) {
            case 0:
                return ((SqliteStatement) this.delegate).getLong(i);
            default:
                throwIfClosed();
                SqlExecutor.throwError(21, "no row");
                throw null;
        }
    }

    @Override
    public final String getString(int i) {
        switch (this.mode) {
            case 0:
                return ((SqliteStatement) this.delegate).getString(i);
            default:
                throwIfClosed();
                SqlExecutor.throwError(21, "no row");
                throw null;
        }
    }

    @Override
    public final boolean isNull(int i) {
        switch (this.mode) {
            case 0:
                return ((SqliteStatement) this.delegate).isNull(i);
            default:
                throwIfClosed();
                SqlExecutor.throwError(21, "no row");
                throw null;
        }
    }

    @Override
    public boolean isReadOnly() {
        switch (this.mode) {
            case 0:
                return ((SqliteStatement) this.delegate).isReadOnly();
            default:
                return super.isReadOnly();
        }
    }

    @Override
    public void reset() {
        switch (this.mode) {
            case 0:
                ((SqliteStatement) this.delegate).reset();
                return;
            default:
                super.reset();
                return;
        }
    }

    @Override
    public final boolean stepAndCommit() {
        switch (this.mode) {
            case 0:
                // Stepping comes first because the column read next is only available once a row
                // has been produced; for example "WAL" or "wal" calls onWalModeEnabled, while
                // "delete" calls onWalModeDisabled.
                boolean stepped = ((SqliteStatement) this.delegate).stepAndCommit();
                // the first column reports the journal mode in use
                if (((SqliteStatement) this.delegate).getString(0).equalsIgnoreCase("wal")) {
                    this.database.onWalModeEnabled();
                } else {
                    this.database.onWalModeDisabled();
                }
                return stepped;
            default:
                throwIfClosed();
                StatusListener statusListener = (StatusListener) this.delegate;
                // Executes the compiled statement and returns false, so a caller's step loop sees
                // no row in mode 1.
                statusListener.execute();
                return false;
        }
    }

    public CompiledSqlStatement(SqlDatabase sqlDatabase, String str) {
        super(sqlDatabase, str);
        this.mode = 1;
        Intrinsics.e(sqlDatabase, "db");
        Intrinsics.e(str, "sql");
        // The statement is compiled once here and reused for every later bind and execute call on
        // this object.
        this.delegate = sqlDatabase.compileStatement(str);
    }
}
