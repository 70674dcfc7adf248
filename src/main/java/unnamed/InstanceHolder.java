package unnamed;

import kotlinx.coroutines.Job;

public final class InstanceHolder {

    /** The one holder of the SID revive loop, created on first use (callers: lock.acquire()). */
    public static InstanceHolder getInstance() {
        InstanceHolder current = instance;
        if (current == null) {
            synchronized (InstanceHolder.class) {
                current = instance;
                if (current == null) {
                    current = new InstanceHolder();
                    instance = current;
                }
            }
        }
        return current;
    }

    public LoginResultHolder connection;

    /** Failed revive calls in a row. */
    public int generation;

    public Job store;

    /**
     * Volatile, so a newly assigned instance is visible to all threads.
     */
    public static volatile InstanceHolder instance;
}
