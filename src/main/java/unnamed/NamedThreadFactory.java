/*
 * Lets a delegate factory create each thread, then renames it with a fixed prefix followed by a
 * number taken from a shared counter.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicCounter counter;
    public final ThreadFactory delegate;
    public final String namePrefix;

    public NamedThreadFactory(ThreadFactory threadFactory, String str, AtomicCounter atomicCounter) {
        this.delegate = threadFactory;
        this.namePrefix = str;
        this.counter = atomicCounter;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.delegate.newThread(runnable);
        // The counter is incremented atomically through VALUE_UPDATER, so concurrent calls get
        // distinct numbers. The number is padded by padLeft(2, ...); the first thread's suffix is
        // padLeft(2, "1").
        newThread.setName(this.namePrefix + StringSearchUtils.padLeft(2, String.valueOf(AtomicCounter.VALUE_UPDATER.incrementAndGet(this.counter))));
        return newThread;
    }
}
