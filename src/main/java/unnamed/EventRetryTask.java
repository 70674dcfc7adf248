/*
 * Schedules delayed work or handles a failed upload attempt, with the role selected by which
 * constructor built the object. With the first constructor, schedule submits the stored payload to
 * the SchedulerContext's executor after timeout in the given unit: mode 0 wraps a Runnable in an
 * ExecutorTask, and any other mode wraps a Callable in a CallableTask. The second constructor sets
 * mode 2 for cleanupAndReschedule, which raises the attempt count of the given event ids, records
 * and deletes events that have reached 16 attempts in one transaction, and then schedules a retry
 * for the event key.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class EventRetryTask implements RetryAction, FutureResolver {
    /**
     * 0 selects Runnable scheduling, and other values select Callable scheduling; the uploader
     * constructor always stores 2.
     */
    public final int mode;
    public final Object owner;
    public final Object value;
    /**
     * A TimeUnit for scheduling, or an EventKey for the uploader form.
     */
    public final Object unitOrKey;
    /**
     * The delay in unitOrKey's unit for scheduling, or an amount added to the uploader clock's
     * now() for the retry time.
     */
    public final long timeout;

    public EventRetryTask(SchedulerContext schedulerContext, Object obj, long j, TimeUnit timeUnit, int i) {
        this.mode = i;
        this.owner = schedulerContext;
        this.value = obj;
        this.timeout = j;
        this.unitOrKey = timeUnit;
    }

    public EventRetryTask(EventUploader uploader, Iterable iterable, EventKey eventKey, long j) {
        this.mode = 2;
        this.owner = uploader;
        this.value = iterable;
        this.unitOrKey = eventKey;
        this.timeout = j;
    }

    @Override
    public ScheduledFuture schedule(TaggedWrapper taggedWrapper) {
        switch (mode) {
            case 0: {
                SchedulerContext schedulerContext = (SchedulerContext) this.owner;
                Runnable runnable = (Runnable) this.value;
                TimeUnit timeUnit = (TimeUnit) this.unitOrKey;
                return schedulerContext.executor.schedule(new ExecutorTask(schedulerContext, runnable, taggedWrapper, 1), timeout, timeUnit);
            }
            default: {
                SchedulerContext schedulerContext = (SchedulerContext) this.owner;
                Callable callable = (Callable) this.value;
                TimeUnit timeUnit = (TimeUnit) this.unitOrKey;
                return schedulerContext.executor.schedule(new CallableTask(schedulerContext, callable, taggedWrapper), timeout, timeUnit);
            }
        }
    }

    @Override
    public Object cleanupAndReschedule() {
        EventUploader uploader = (EventUploader) this.owner;
        Iterable iterable = (Iterable) this.value;
        EventKey eventKey = (EventKey) this.unitOrKey;
        EventRepository eventRepository = (EventRepository) uploader.eventStore;
        // An empty id list skips all database work, but a retry is still scheduled below.
        if (iterable.iterator().hasNext()) {
            String str = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + EventRepository.placeholders(iterable);
            SQLiteDatabase database = eventRepository.getDatabase();
            // The increment, the dropped-event count and the delete commit together; if any step
            // throws, setTransactionSuccessful is skipped and endTransaction rolls the whole batch
            // back.
            database.beginTransaction();
            try {
                database.compileStatement(str).execute();
                // Rows at 16 or more attempts are counted per transport_name and reported as
                // dropped with MAX_RETRIES_REACHED, for example recordDroppedEvents(3,
                // MAX_RETRIES_REACHED, "a") for three such rows of transport "a".
                Cursor rawQuery = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (rawQuery.moveToNext()) {
                        int i = rawQuery.getInt(0);
                        String string = rawQuery.getString(1);
                        eventRepository.recordDroppedEvents(i, LogEventDropped$Reason.MAX_RETRIES_REACHED, string);
                    }
                } finally {
                    rawQuery.close();
                }
                // Uses the same threshold as the count, so the rows just reported are the ones
                // removed inside this transaction.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        // The retry time is the clock's now() plus timeout, for example 1000 + 500 = 1500.
        long j = ((EventClock) uploader.clock).now() + timeout;
        eventRepository.scheduleRetry(new RetryEvent(j, eventKey));
        return null;
    }
}
