/*
 * Static helpers: one caches a DatabaseSession in refHolder.d for each writable database, and the
 * other scrambles an int.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public abstract class DatabaseSessions {
    public static DatabaseSession getOrCreateSession(ActionDispatcher2 refHolder, SQLiteDatabase writableDb) {
        qe2.e(refHolder, "refHolder");

        DatabaseSession session = (DatabaseSession) refHolder.d;
        // The cached session is reused only when its c equals writableDb; otherwise a new session
        // replaces it.
        if (session != null && session.c.equals(writableDb)) {
            return session;
        }

        DatabaseSession newSession = new DatabaseSession(writableDb);
        refHolder.d = newSession;

        return newSession;
    }

    public static int hashMix(int x) {
        // Each constant is narrowed to int, keeping its low 32 bits; x is multiplied, rotated left
        // by 15 bits and multiplied again, with int overflow wrapping.
        int k = (int) 3432918353L * x;
        k = Integer.rotateLeft(k, 15);
        k = (int) 461845907L * k;

        return k;
    }
}
