/*
 * Executor that dispatches by kind. Kind 0 runs commands directly on a single-thread executor.
 * Kind 1 wraps each command in RunnableWrapper before passing it to its executor. Kind 2 posts
 * commands to a MainHandler on the main looper.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SwitchingExecutor implements Executor {
    public static volatile SwitchingExecutor instance;
    public final Object delegate;
    public final int kind;

    /**
     * Always kind 1, so every command from this instance goes to the given service wrapped in
     * RunnableWrapper.
     */
    public SwitchingExecutor(ExecutorService executorService) {
        this.kind = 1;
        this.delegate = executorService;
    }

    /**
     * Every kind except 2 gets a new single-thread executor built with SimpleThreadFactory(2).
     */
    public SwitchingExecutor(int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
            case 1:
            default:
                this.delegate = Executors.newSingleThreadExecutor(new SimpleThreadFactory(2));
                return;
            case 2:
                this.delegate = new MainHandler(Looper.getMainLooper());
                Looper.getMainLooper();
                return;
        }
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.kind) {
            case 0:
                ((ExecutorService) this.delegate).execute(command);
                return;
            case 1:
                ((Executor) this.delegate).execute(new RunnableWrapper(1, command));
                return;
            default:
                ((MainHandler) this.delegate).post(command);
                return;
        }
    }
}
