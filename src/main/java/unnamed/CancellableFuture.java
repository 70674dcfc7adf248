/*
 * A CompletableFuture that, when cancelled with interruption allowed, first cancels its
 * CancellableTask and then completes as cancelled.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class CancellableFuture extends CompletableFuture {
    public final CancellableTask task;

    public CancellableFuture(CancellableTask cancellableTask) {
        this.task = cancellableTask;
    }

    @Override
    public final boolean cancel(boolean z) {
        if (z) {
            this.task.cancel();
        }
        return super.cancel(z);
    }
}
