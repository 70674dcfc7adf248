/*
 * Raw-SQL access to the per-login NAS details table through the Room database's open helper. Rows
 * are keyed by hostId and account, and every query and write filters on that pair with bound
 * arguments. Each row carries a version and a data text, which may be null. getNasInfo builds a
 * NasInfoEntity from the first matching row. The write methods share one column mapping in values.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.velveza.libraryasustorlogin.login.database.NasInfoEntity;

import java.util.List;

/**
 * The DAO of `table_nas_info` (what each login reported, per hostId and account), used by
 * LoginManager, LoginSession and LoginContainerActivity.
 */
public class NasInfoDao {

    /**
     * Used both in the SQL strings and in the insert, update and delete calls.
     */
    static final String TABLE = "table_nas_info";

    public final RoomDatabase database;

    public NasInfoDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Fetched again on each call; the open helper decides whether an open database is reused.
     */
    private SupportSQLiteDatabase db() {
        return database.getOpenHelper().getWritableDatabase();
    }

    public NasInfoEntity getNasInfo(String hostId, String account) {
        // The try-with-resources closes the cursor on every path, including an early return.
        try (Cursor c = db().query("SELECT hostId, account, version, data FROM " + TABLE + " WHERE hostId = ? AND account = ?", new Object[]{hostId, account})) {
            if (!c.moveToFirst()) {
                return null;
            }
            // Columns are read by position in the SELECT order. Version and data stay null when
            // stored as null.
            return new NasInfoEntity(c.getString(0), c.getString(1), c.isNull(2) ? null : c.getString(2), c.isNull(3) ? null : c.getString(3));
        }
    }

    public int countNasDetailInfoByHostAndAccount(String hostId, String account) {
        try (Cursor c = db().query("SELECT COUNT(*) FROM " + TABLE + " WHERE hostId = ? AND account = ?", new Object[]{hostId, account})) {
            // COUNT always returns one row, so the 0 fallback only covers an empty cursor.
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public void replaceNasDetailInfo(List<NasInfoEntity> entities) {
        for (NasInfoEntity e : entities) {
            // Each entity is inserted on its own. A row that clashes on a unique key is replaced,
            // and an exception partway leaves the earlier rows written.
            db().insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values(e));
        }
    }

    public void insertOrUpdateNasDetailInfoByHostAndAccount(NasInfoEntity e) {
        // Overwrites the columns of the rows matching the entity's hostId and account. The
        // conflict mode applies if the new values clash with another row.
        db().update(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values(e), "hostId = ? AND account = ?", new Object[]{e.getHostId(), e.getAccount()});
    }

    public void deleteNasInfo(String hostId, String account) {
        db().delete(TABLE, "hostId = ? AND account = ?", new Object[]{hostId, account});
    }

    /**
     * The same four columns are written by both insert and update.
     */
    private static ContentValues values(NasInfoEntity e) {
        ContentValues v = new ContentValues();
        v.put("hostId", e.getHostId());
        v.put("account", e.getAccount());
        v.put("version", e.getVersion());
        v.put("data", e.getData());
        return v;
    }
}
