/*
 * Runs HeartbeatCallable tasks on the given executor only when UserManager reports the user as
 * unlocked. fetchWhenUnlocked returns a task already completed with an empty string while locked,
 * and otherwise the executor's task. prefetchIfUnlocked schedules a task only when keys are
 * registered and the user is unlocked, and keeps no handle to it. The underlying store is created
 * lazily, at most once, by SynchronizedLazy from the context and persistence key.
 */
package unnamed;

import android.content.Context;
import android.os.UserManager;

import java.util.Set;
import java.util.concurrent.Executor;

public final class UnlockAwareStore implements InitializingComponent, ComponentMarker2 {
    public final Set registeredKeys;
    public final Executor executor;
    public final Clock clock;
    public final Context context;
    public final SynchronizedLazy storeLazy;

    public UnlockAwareStore(Context context, String persistenceKey, Set registeredKeys, Clock clock, Executor executor) {
        this.registeredKeys = registeredKeys;
        this.executor = executor;
        this.clock = clock;
        this.context = context;
        this.storeLazy = new SynchronizedLazy(new ComponentFactory(1, context, persistenceKey));
    }


    public final ClickEvent fetchWhenUnlocked() {
        Object obj = this.context.getSystemService(UserManager.class);
        if (!((UserManager) obj).isUserUnlocked()) {
            return Tasks.forResult("");
        }
        // Fetching and prefetching pass different first arguments, 1 and 0, to HeartbeatCallable.
        HeartbeatCallable task = new HeartbeatCallable(1, this);
        ClickEvent result = Tasks.call(this.executor, task);
        return result;
    }

    public final void prefetchIfUnlocked() {
        if (this.registeredKeys.size() <= 0) {
            Tasks.forResult(null);
        } else {
            Object obj = this.context.getSystemService(UserManager.class);
            if (!((UserManager) obj).isUserUnlocked()) {
                Tasks.forResult(null);
            } else {
                HeartbeatCallable task = new HeartbeatCallable(0, this);
                ClickEvent result = Tasks.call(this.executor, task);
            }

        }
    }
}
