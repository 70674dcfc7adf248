package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.velveza.aimaster.search.database.RecordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The DAO of RecordDatabase's `record` table (search history: content, type, accessTime):
 * the last 20 records of a type, newest first; store (or refresh) one; delete one.
 */
public final class RecordDao {
    public final RoomDatabase db;

    public RecordDao(RoomDatabase db) {
        this.db = db;
    }

    public List<RecordEntity> getRecords(String type) {
        List<RecordEntity> list = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT * FROM record WHERE type = ? ORDER BY accessTime DESC LIMIT ?", new Object[]{type, 20})) {
            int contentIndex = cursor.getColumnIndexOrThrow("content");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            int accessTimeIndex = cursor.getColumnIndexOrThrow("accessTime");
            while (cursor.moveToNext()) {
                RecordEntity entity = new RecordEntity();
                entity.setContent(cursor.getString(contentIndex));
                entity.setType(cursor.getString(typeIndex));
                entity.setAccessTime(cursor.isNull(accessTimeIndex) ? null : cursor.getString(accessTimeIndex));
                list.add(entity);
            }
        }
        return list;
    }

    /** INSERT OR REPLACE: a record with the same content and type gets the new access time. */
    public void insert(RecordEntity entity) {
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT OR REPLACE INTO `record` (`content`,`type`,`accessTime`) VALUES (?,?,?)",
                new Object[]{entity.getContent(), entity.getType(), entity.getAccessTime()});
    }

    /** Sets the access time of the record with this content and type; returns the number of rows changed. */
    public int updateAccessTime(String accessTime, String content, String type) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("accessTime", accessTime);
        return db.getOpenHelper().getWritableDatabase().update("record", android.database.sqlite.SQLiteDatabase.CONFLICT_NONE, values,
                "content = ? AND type = ?", new Object[]{content, type});
    }

    /** Returns the number of rows deleted. */
    public int delete(RecordEntity entity) {
        return db.getOpenHelper().getWritableDatabase().delete("record", "content = ? AND type = ?",
                new Object[]{entity.getContent(), entity.getType()});
    }
}
