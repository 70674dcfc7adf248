/*
 * Builds threads with the platform default factory, first wrapping each task in a WrappedRunnable
 * with argument 4. Every thread it makes gets the same fixed name, so names do not tell threads
 * apart.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory3 implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String threadName;

    public NamedThreadFactory3(String name) {
        this.threadName = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        WrappedRunnable wrapped = new WrappedRunnable(4, runnable);
        Thread thread = this.defaultFactory.newThread(wrapped);
        thread.setName(this.threadName);
        return thread;
    }
}
