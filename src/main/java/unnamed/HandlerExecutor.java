/*
 * HandlerExecutor runs tasks either by posting them to a Handler or by passing them to an
 * ExecutorService, and mode chooses which. Only mode 2 checks the result of post.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public static volatile HandlerExecutor sharedInstance;
    public final int mode;
    public final Object target;

    public HandlerExecutor(Handler handler, int i) {
        this.mode = i;
        this.target = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                ((Handler) this.target).post(runnable);
                return;
            case 1:
                ((Handler) this.target).post(runnable);
                return;
            case 2:
                Handler handler = (Handler) this.target;
                // In mode 2 a refused post, which happens when the handler's looper is quitting,
                // becomes a RejectedExecutionException. Modes 0, 1 and 3 drop the task silently in
                // that case.
                if (handler.post(runnable)) {
                    return;
                }
                throw new RejectedExecutionException(handler + " is shutting down");
            case 3:
                ((Handler) this.target).post(runnable);
                return;
            default:
                ((ExecutorService) this.target).execute(runnable);
                return;
        }
    }

    /**
     * Mode 4 gets a pool of two threads from NumberedThreadFactory; every other mode posts to the
     * main looper.
     */
    public HandlerExecutor(int i) {
        this.mode = i;
        switch (i) {
            case 4:
                this.target = Executors.newFixedThreadPool(2, new NumberedThreadFactory(2));
                return;
            default:
                this.target = new Handler(Looper.getMainLooper());
                return;
        }
    }
}
