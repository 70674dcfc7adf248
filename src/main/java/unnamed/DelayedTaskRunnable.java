/*
 * Captures a scheduler, target, time and callback so a later run() can call the scheduler with
 * them; type chooses which scheduler method receives them.
 */
package unnamed;

public final class DelayedTaskRunnable implements Runnable {
    /**
     * Only 0 is singled out in run(): 0 calls handle, while 1, 2, -1 or any other value calls
     * handleAlternate.
     */
    public final int type;
    public final TaskScheduler owner;
    public final ExtraPropertyHolder target;
    public final long time;
    public final TaskCallback callback;

    public DelayedTaskRunnable(TaskScheduler taskScheduler, ExtraPropertyHolder extraPropertyHolder, long j, TaskCallback taskCallback, int i) {
        this.type = i;
        this.owner = taskScheduler;
        this.target = extraPropertyHolder;
        this.time = j;
        this.callback = taskCallback;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.owner.handle(this.target, this.time, this.callback);
                return;
            default:
                this.owner.handleAlternate(this.target, this.time, this.callback);
                return;
        }
    }
}
