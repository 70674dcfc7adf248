/*
 * Builds a Room open delegate from three arrays indexed by table. Creating a database runs every
 * CREATE statement and then writes the identity hash into room_master_table. Dropping removes each
 * named table. Validation rebuilds the expected columns from short text specs and compares them
 * with what SQLite reports for each table. The four lifecycle hooks do nothing.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Written for the login databases (LoginDatabase_Impl, LoginDatabaseKt_Impl): the Room open delegate of
 * a schema given as its tables (name, CREATE statement, columns as "name TYPE [NN] [PK n]").
 */
public final class LoginDbSchema extends RoomOpenDelegate {

    private final String[] tables;
    private final String[] creates;
    private final String[][] columns;

    public LoginDbSchema(int version, String identityHash, String legacyHash, String[] tables, String[] creates, String[][] columns) {
        super(version, identityHash, legacyHash);
        this.tables = tables;
        this.creates = creates;
        this.columns = columns;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        for (String create : creates) {
            SQLite.execSQL(connection, create);
        }
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42 even when this runs again. The hash goes
        // into the SQL as quoted text.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + getIdentityHash() + "')");
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        // Only the tables listed in tables are dropped; room_master_table stays.
        for (String table : tables) {
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    /** Compares each table's columns with the ones found in the database (a missing table is created first). */
    @Override
    public ValidationResult onValidateSchema(SQLiteConnection connection) {
        // tables, creates and columns must line up by index. A shorter creates or columns array
        // throws ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < tables.length; i++) {
            Map<String, TableInfo.Column> expectedColumns = new LinkedHashMap<>();
            for (String spec : columns[i]) {
                // For example, "id INTEGER NN PK 1" splits into name id, type INTEGER, notNull
                // true and pk 1, while "note TEXT" gives a nullable column with pk 0. Tokens from
                // index 2 on are flags, so they must be separated by single spaces.
                String[] p = spec.split(" ");
                int pk = 0;
                boolean notNull = false;
                for (int k = 2; k < p.length; k++) {
                    if (p[k].equals("NN")) notNull = true;
                    // PK must be followed by its number, or p[k + 1] runs past the array.
                    if (p[k].equals("PK")) pk = Integer.parseInt(p[k + 1]);
                }
                expectedColumns.put(p[0], new TableInfo.Column(p[0], p[1], notNull, pk, null, TableInfo.CREATED_FROM_ENTITY));
            }
            // The expected foreign keys and indices are empty sets.
            TableInfo expected = new TableInfo(tables[i], expectedColumns, new LinkedHashSet<>(), new LinkedHashSet<>());
            TableInfo found = TableInfo.read(connection, tables[i]);
            // An empty column map means SQLite has no such table.
            if (found.columns.isEmpty()) {
                // a file the login-info provider's DatabaseHelper created first: the table is added to it
                SQLite.execSQL(connection, creates[i]);
                found = TableInfo.read(connection, tables[i]);
            }
            // Validation stops at the first table that differs, and the message names that table.
            if (!expected.equals(found)) {
                return new ValidationResult(false, tables[i] + ".\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }
        return new ValidationResult(true, null);
    }
}
