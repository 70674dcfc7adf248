/*
 * Returns one CoroutineScopeHolder per CloseableRegistry, stored under the JOB_KEY string. The
 * first call creates it under a global lock and registers it as a closeable, and later calls find
 * and reuse that same instance. Its context comes from DispatcherLoader, falling back to
 * EmptyCoroutineContext when that lookup throws NotImplementedError or IllegalStateException,
 * combined with GraphicsHelper.createEmptyState().
 */
package unnamed;

import kotlin.NotImplementedError;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class ViewModelCoroutineScopeKt {
    /**
     * A single lock shared by every registry, so scope creation is serialized across all of them.
     */
    public static final LoginDispatcher LOCK = new LoginDispatcher(14);

    public static final CoroutineScopeHolder getViewModelScope(CloseableRegistry closeableRegistry) {
        qe2.e(closeableRegistry, "<this>");
        CoroutineScopeHolder coroutineScopeHolder;
        // Both the lookup and the insert sit inside the lock, so two concurrent first calls cannot
        // create two holders for the same registry.
        synchronized (LOCK) {
            coroutineScopeHolder = (CoroutineScopeHolder) closeableRegistry.getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (coroutineScopeHolder == null) {
                hu0 coroutineContext;
                try {
                    DefaultDispatcher defaultDispatcher = c51.a;
                    coroutineContext = DispatcherLoader.dispatcher.context;
                } catch (NotImplementedError e) {
                    // Fall back to an empty context when the dispatcher is unavailable
                    coroutineContext = EmptyCoroutineContext.c;
                } catch (IllegalStateException e2) {
                    coroutineContext = EmptyCoroutineContext.c;
                }
                // The holder's context is the chosen dispatcher context plus the value from
                // createEmptyState().
                coroutineScopeHolder = new CoroutineScopeHolder(coroutineContext.plus(GraphicsHelper.createEmptyState()));
                // The same key string used for the lookup is used here; changing one without the
                // other would create a new scope on every call.
                closeableRegistry.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", coroutineScopeHolder);
            }
        }
        return coroutineScopeHolder;
    }
}
