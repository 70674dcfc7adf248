/*
 * Gives each thread its own logger. The first getLogger call on a thread creates a
 * BlockingThreadLogger for that thread and caches it, and later calls return the cached one.
 */
package unnamed;

public abstract class PerThreadLogHolder {
    public static final ThreadLocal loggerHolder = new ThreadLocal<>();

    public static ThreadLogger getLogger() {
        ThreadLocal threadLocal = loggerHolder;
        ThreadLogger logger = (ThreadLogger) threadLocal.get();
        if (logger == null) {
            logger = new BlockingThreadLogger(Thread.currentThread());
            threadLocal.set(logger);
        }
        return logger;
    }
}
