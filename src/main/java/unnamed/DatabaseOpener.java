/*
 * Reads and writes rows of table_receiver, each holding a hostId, an account and a status text.
 * Each static method prepares one statement on the connection it is given, binds its parameters,
 * steps it and closes it. The insert and update methods then read the connection's change counters
 * to build their result. The constructor only stores the RoomDatabase.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.velveza.libraryasustorfcm.database.ReceiverEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The DAO of table_receiver (used by ReceiverDatabase, VelvezaFirebaseMessagingService). Each
 * statement runs on the connection DBUtil.performBlocking hands over.
 */
public final class DatabaseOpener {
    public final RoomDatabase database;

    public DatabaseOpener(RoomDatabase database) {
        this.database = database;
    }

    /** Every stored receiver. */
    public static List<ReceiverEntity> getAll(SQLiteConnection connection) {
        List<ReceiverEntity> list = new ArrayList<>();
        // try-with-resources closes the statement even when read throws partway through the rows.
        try (SQLiteStatement stmt = connection.prepare("SELECT * FROM table_receiver")) {
            while (stmt.step()) {
                list.add(read(stmt));
            }
        }
        return list;
    }

    /** The receiver of this host and account, or null. */
    public static ReceiverEntity find(SQLiteConnection connection, String hostId, String account) {
        try (SQLiteStatement stmt = connection.prepare("SELECT * FROM table_receiver WHERE (hostId = ? AND account = ?)")) {
            stmt.bindText(1, hostId);
            stmt.bindText(2, account);
            // Only the first matching row is read; when step finds no row, the result is null.
            return stmt.step() ? read(stmt) : null;
        }
    }

    /** Inserts the row unless its key exists; returns its row id, or -1 when ignored. */
    public static Long insert(SQLiteConnection connection, ReceiverEntity entity) {
        try (SQLiteStatement stmt = connection.prepare("INSERT OR IGNORE INTO `table_receiver` (`hostId`,`account`,`status`) VALUES (?,?,?)")) {
            // bind turns a null field into SQL NULL, since bindText takes a String value.
            bind(stmt, 1, entity.getHostId());
            bind(stmt, 2, entity.getAccount());
            bind(stmt, 3, entity.getStatus());
            stmt.step();
        }
        // With OR IGNORE, a row whose key already exists changes zero rows, so -1 is returned
        // rather than an earlier insert's row id.
        return SQLiteConnectionUtil.getTotalChangedRows(connection) == 0 ? -1L : SQLiteConnectionUtil.getLastInsertedRowId(connection);
    }

    /** Sets the status of this host and account; returns the rows changed. */
    public static Integer updateStatus(SQLiteConnection connection, String status, String hostId, String account) {
        try (SQLiteStatement stmt = connection.prepare("UPDATE table_receiver SET status = ? WHERE (hostId = ? AND account = ?) ")) {
            // A null status is stored as NULL. hostId and account go straight to bindText.
            bind(stmt, 1, status);
            stmt.bindText(2, hostId);
            stmt.bindText(3, account);
            stmt.step();
        }
        // Zero when no row matches this host and account.
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }

    /** Deletes the receiver of this host and account. */
    public static Object delete(SQLiteConnection connection, String hostId, String account) {
        try (SQLiteStatement stmt = connection.prepare("DELETE FROM table_receiver WHERE (hostId = ? AND account = ?)")) {
            stmt.bindText(1, hostId);
            stmt.bindText(2, account);
            stmt.step();
        }
        return null;
    }

    private static void bind(SQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindText(index, value);
        }
    }

    private static ReceiverEntity read(SQLiteStatement stmt) {
        ReceiverEntity item = new ReceiverEntity();
        // Columns are found by name, so their order in SELECT * does not matter.
        List<String> names = stmt.getColumnNames();
        int host = names.indexOf("hostId");
        int account = names.indexOf("account");
        int status = names.indexOf("status");
        // A NULL column leaves the matching field null.
        item.setHostId(stmt.isNull(host) ? null : stmt.getText(host));
        item.setAccount(stmt.isNull(account) ? null : stmt.getText(account));
        item.setStatus(stmt.isNull(status) ? null : stmt.getText(status));
        return item;
    }
}
