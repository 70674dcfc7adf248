/*
 * Computes a repository result for one event key, with the query picked by action. Action 0 checks
 * whether any event row references the key's stored context. Any other action runs a
 * TaskDispatcher2 job inside the repository's transaction and returns its result as an Iterable.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class EventContextTask implements FrameCallback {
    public final int action;
    public final DbHolder holder;
    public final EventKey key;

    public EventContextTask(DbHolder dbHolder, EventKey eventKey, int i) {
        this.action = i;
        this.holder = dbHolder;
        this.key = eventKey;
    }

    @Override // unnamed.FrameCallback
    public final Object compute() {
        switch (this.action) {
            case 0:
                EventKey eventKey = this.key;
                EventRepository eventRepository = (EventRepository) ((Holder) this.holder.instance);
                SQLiteDatabase database = eventRepository.getDatabase();
                // The context lookup and the event query share one transaction;
                // setTransactionSuccessful is reached only if neither throws, otherwise
                // endTransaction ends it without marking success.
                database.beginTransaction();
                Boolean result;
                try {
                    Long contextId = EventRepository.findContextId(database, eventKey);
                    // A key with no stored context returns false without querying events.
                    if (contextId == null) {
                        result = Boolean.FALSE;
                    } else {
                        Cursor cursor = eventRepository.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
                        try {
                            // True when the LIMIT 1 query returns a row, that is, when at least
                            // one event uses this context id.
                            result = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return result;
            default:
                EventKey eventKey2 = this.key;
                EventRepository eventRepository2 = (EventRepository) ((Holder) this.holder.instance);
                // Throws NullPointerException here if the repository is null.
                eventRepository2.getClass();
                return (Iterable) eventRepository2.inTransaction(new TaskDispatcher2(21, eventRepository2, eventKey2));
        }
    }
}
