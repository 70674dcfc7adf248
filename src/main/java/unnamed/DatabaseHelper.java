package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velveza.libraryasustorlogin.share.database.ShareLoginDatabase;

/**
 * The databases the login-info ContentProvider serves to sibling apps (used by
 * LoginInfoContentProvider). Mode 1 is the shared login database (VelvezaLogin.db): the login table,
 * with the schema ShareLoginDatabase keeps, and the sync table holding the sync setting sibling apps
 * write (syncSetting, "true" or "false"). Mode 2 is the NAS login database, whose tables its Room
 * database creates: nothing is created here.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final String SYNC_TABLE_NAME = "sync";

    public final Context context;
    public final int mode;

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int mode) {
        super(context, name, factory, version);
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The login table's own step (1 to 2) is ShareLoginDatabase's; the sync table came after it.
        if (mode == 1 && oldVersion < 2) {
            new ShareLoginDatabase(context).onUpgrade(db, oldVersion, 2);
        }
        createTables(db);
    }

    /** The app's own helpers open the same files at other versions: the tables are kept as they are. */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        createTables(db);
    }

    /** Room may have created the file at this version first: the tables are added to it. */
    @Override
    public void onOpen(SQLiteDatabase db) {
        createTables(db);
    }

    private void createTables(SQLiteDatabase db) {
        if (mode == 1) {
            new ShareLoginDatabase(context).onCreate(db);
            db.execSQL("CREATE TABLE IF NOT EXISTS " + SYNC_TABLE_NAME + " (syncSetting TEXT DEFAULT '')");
        }
    }
}
