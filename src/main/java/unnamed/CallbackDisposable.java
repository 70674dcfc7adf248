/*
 * Undoes one registration, chosen by kind. Kind 0 removes a posted Runnable from a dispatcher's
 * Handler. Any other kind removes a watcher from the shared per-path ObserverRegistry, and once
 * that path has no listeners left, drops the path's entry and stops watching.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CallbackDisposable implements DisposeHandle {
    public final int kind;
    public final Object target;
    public final Object callback;

    @Override
    public final void dispose() {
        LinkedHashMap registry;
        switch (this.kind) {
            case 0:
                ((HandlerDispatcher) this.target).handler.removeCallbacks((Runnable) this.callback);
                return;
            default:
                String path = (String) this.target;
                Watcher lifecycleWatcher = (Watcher) this.callback;
                // Lookup, removal and the empty check run under one lock, so no other code holding
                // the same lock can see an entry without listeners.
                synchronized (ObserverRegistry.LOCK) {
                    registry = ObserverRegistry.REGISTRY;
                    ObserverRegistry observerRegistry = (ObserverRegistry) registry.get(path);
                    if (observerRegistry != null) {
                        observerRegistry.listeners.remove(lifecycleWatcher);
                        if (observerRegistry.listeners.isEmpty()) {
                            registry.remove(path);
                            observerRegistry.stopWatching();
                        }
                    }
                }
                return;
        }
    }

    public CallbackDisposable(int kind, Object target, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }
}
