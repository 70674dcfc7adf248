/*
 * Reacts to SQLite corruption reports by logging the database path under the "SupportSQLite" tag,
 * closing the session obtained for the helper and raw database, and deleting the affected files.
 * When the database is still open, the attached-database list is read first and the session is
 * closed; the finally block then deletes every attached file, or the main file if the list could
 * not be read. A database that is already closed only has its main file deleted, and a null path
 * skips deletion.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class CorruptionHandler2 implements DatabaseErrorHandler {

  public final AlertDialogBuilder callback;

  public final ActionDispatcher2 dbHelper;

  public CorruptionHandler2(AlertDialogBuilder callback, ActionDispatcher2 dbHelper) {
    this.callback = callback;
    this.dbHelper = dbHelper;
  }

  @Override
  public final void onCorruption(SQLiteDatabase dbObj) {
    int frameworkState = androidx.sqlite.db.framework.a.w;
    NullChecks.checkNotNull(dbObj);
    DatabaseSession refDb = DatabaseSessions.getOrCreateSession(this.dbHelper, dbObj);
    // Throws NullPointerException when no callback was supplied, before anything is logged.
    this.callback.getClass();
    StringBuilder message = new StringBuilder();
    message.append("Corruption reported by sqlite on database: ");
    message.append(refDb.database.getPath());
    Log.e("SupportSQLite", message.toString());
    SQLiteDatabase database = refDb.database;
    String path;
    if (database.isOpen()) {
      List<Pair<String, String>> attachedDbs = null;

      try {
        try {
          // Read before closing, because a closed database cannot be queried; if this fails the
          // list stays null and only the main path is deleted.
          attachedDbs = database.getAttachedDbs();
        } catch (SQLiteException e) {
        }

        try {
          // close() declares no checked exception; this keeps the IOException handler valid
          if (false) {
            throw (IOException) null;
          }
          refDb.close();
        } catch (IOException e) {
        }
      } finally {
        if (attachedDbs != null) {
          Iterator<Pair<String, String>> iterator = attachedDbs.iterator();

          while (iterator.hasNext()) {
            Pair<String, String> pair = iterator.next();
            Object second = pair.second;
            NullChecks.checkExpressionNotNull(second, "second");
            AlertDialogBuilder.deleteDatabaseFile((String) second);
          }
        } else {
          path = database.getPath();
          if (path != null) {
            AlertDialogBuilder.deleteDatabaseFile(path);
          }
        }

      }
    } else {
      path = database.getPath();
      if (path != null) {
        AlertDialogBuilder.deleteDatabaseFile(path);
      }

    }

  }
}
