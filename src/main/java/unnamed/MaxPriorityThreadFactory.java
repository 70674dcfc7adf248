/*
 * Makes each thread for its executor with one fixed name and the highest thread priority, so all
 * threads of that executor share that name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class MaxPriorityThreadFactory implements ThreadFactory {
    public final String threadName;

    public MaxPriorityThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.threadName);
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }
}
