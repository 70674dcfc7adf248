/*
 * Holds a Runnable and the Executor paired with it, both fixed when the object is built.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorRunnable {
    public final Runnable runnable;
    public final Executor executor;

    public ExecutorRunnable(Runnable r, Executor e) {
        executor = e;
        runnable = r;
    }
}
