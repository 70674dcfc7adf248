/*
 * Declares action resolution and a timeout getter. Initializing the interface creates two
 * RetryableInitializer objects with 6000L, and keeps one of them as DEFAULT_TIMEOUT.
 */
package unnamed;

public interface TimeoutPolicy {
    RetryableInitializer DEFAULT_TIMEOUT = new RetryableInitializer(6000L, 0);

    static boolean initialize() {
        new RetryableInitializer(6000L, 1);
        return true;
    }

    Resolution resolve(Action action);

    long getTimeoutMillis();

    boolean INITIALIZED = initialize();
}
