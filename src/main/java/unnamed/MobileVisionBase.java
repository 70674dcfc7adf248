/*
 * Base for closeable objects built on a shared resource holder that keeps an AtomicInteger
 * counter. The constructor raises that counter and calls the holder's a with the executor and f's
 * d field. close is also bound to the lifecycle ON_DESTROY event. It runs its body at most once:
 * it calls f.c() and then hands a release task for the holder to the same executor that was given
 * at construction.
 */
package unnamed;

import androidx.lifecycle.Lifecycle$Event;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class MobileVisionBase implements Closeable, br2 {
    public static final q2 p = new q2("MobileVisionBase", "");
    public final AtomicBoolean c = new AtomicBoolean(false);
    public final aj2 d;
    public final yj f;
    public final Executor g;

    public MobileVisionBase(ys6 resources, Executor executor) {
        this.d = resources;
        this.f = new yj(11);
        this.g = executor;
        ((AtomicInteger) resources.b).incrementAndGet();
        resources.a(
                executor,
                ba6.a,
                (zs4) f.d
        ).b(l50.w);
    }

    @kk3(Lifecycle$Event.ON_DESTROY)
    @Override
    public synchronized void close() {
        // getAndSet lets only the first call proceed, so later calls, whether from the lifecycle
        // or from code, return without effect.
        if (!c.getAndSet(true)) {
            f.c();
            aj2 manager = this.d;
            Executor executor = this.g;
            // With a counter of zero or less this throws IllegalStateException, but c is already
            // set and f.c() has already run by then.
            if (((AtomicInteger) manager.b).get() <= 0) {
                throw new IllegalStateException();
            }
            // A new b wrapping the manager and this xd5 is passed to manager.a_2's h, to run on
            // the construction executor.
            xd5 taskCompletionSource = new xd5();
            ((n41) manager.a_2).h(
                    new com.google.mlkit.common.sdkinternal.b(manager, taskCompletionSource),
                    executor
            );
        }
    }
}
