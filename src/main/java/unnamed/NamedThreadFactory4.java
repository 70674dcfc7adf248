/*
 * Thread factory that gives every thread it creates the same fixed name and daemon flag. Threads
 * are returned unstarted, for the caller to start.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory4 implements ThreadFactory {
    public final boolean daemon;
    public final String name;

    public NamedThreadFactory4(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = new Thread(r, name);
        thread.setDaemon(daemon);
        return thread;
    }
}
