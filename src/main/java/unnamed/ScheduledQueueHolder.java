/*
 * Holds a DelayedTaskQueue built on the shared ce5.l runner with the caller's duration and time
 * unit.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ScheduledQueueHolder {
    public final DelayedTaskQueue taskQueue;

    public ScheduledQueueHolder(long duration, TimeUnit timeUnit) {
        qe2.e(timeUnit, "timeUnit");
        ce5 taskRunner = ce5.l;
        qe2.e(taskRunner, "taskRunner");
        this.taskQueue = new DelayedTaskQueue(taskRunner, duration, timeUnit);
    }
}
