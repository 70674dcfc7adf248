/*
 * Runs a reconnect for its scheduler in two hops: mode 0 only re-posts a new mode 1 task onto the
 * background executor. Mode 1, or any nonzero mode, then calls attemptReconnect unless the
 * scheduler is stopped.
 */
package unnamed;

public final class DelayedReconnectTask implements Runnable {
    public final int mode;
    public final ReconnectScheduler owner;

    public DelayedReconnectTask(ReconnectScheduler reconnectScheduler, int i) {
        this.mode = i;
        this.owner = reconnectScheduler;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Hop to the background executor and continue there in mode 1
                ExecutorProvider.backgroundExecutor().execute(new DelayedReconnectTask(this.owner, 1));
                return;
            default:
                // The stopped flag is read when the task runs, so a stop that lands between
                // posting and running skips the attempt.
                if (!this.owner.stopped) {
                    this.owner.attemptReconnect();
                }
                return;
        }
    }
}
