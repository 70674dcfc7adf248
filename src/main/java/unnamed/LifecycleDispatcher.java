/*
 * Turns lifecycle events into one of five behaviours selected by n. It can forward events to a
 * default observer and an optional chained callback, or attach a container once the manager's
 * state is not saved. It can also cancel a handler task on destroy, run a restore on each start,
 * or dispatch to callbacks registered per event in a class-level registry. Kinds 1 and 2 remove
 * themselves from the lifecycle source once their work is done.
 */
package unnamed;

import android.os.Handler;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class LifecycleDispatcher implements LifecycleObserverCallback {
    /**
     * Values 0 to 3 select explicit branches; 4 and any other value use the registry dispatch.
     */
    public final int n;
    public final Object target;
    public final Object delegate;

    public LifecycleDispatcher(int n, Object target, Object delegate) {
        this.n = n;
        this.target = target;
        this.delegate = delegate;
    }

    /**
     * Kind 0: the observer must be non-null, while the chained callback may be null and is then
     * skipped.
     */
    public LifecycleDispatcher(DefaultObserver defaultObserver, LifecycleObserverCallback lifecycleObserverCallback) {
        this.n = 0;
        KotlinIntrinsics.checkNotNullParameter(defaultObserver, "defaultLifecycleObserver");
        this.target = defaultObserver;
        this.delegate = lifecycleObserverCallback;
    }

    /**
     * Kind 4: the registry for the observer's class is reused from the cache map, or built by
     * createInfo when it is absent.
     */
    public LifecycleDispatcher(ObserverHolder observerHolder) {
        this.n = 4;
        this.target = observerHolder;
        ClassInfoCache cache = ClassInfoCache.INSTANCE;
        Class clz = observerHolder.getClass();
        CallbackRegistry registry = (CallbackRegistry) cache.infoMap.get(clz);
        this.delegate = registry == null ? cache.createInfo(clz, null) : registry;
    }

    /**
     * Kind 1: the attacher is stored in delegate and the holder in target, the reverse of the
     * argument order.
     */
    public LifecycleDispatcher(ContainerAttacher containerAttacher, ContainerHolder containerHolder) {
        this.n = 1;
        this.delegate = containerAttacher;
        this.target = containerHolder;
    }

    @Override
    public final void onStateChanged(ConfigSource configSource, Lifecycle.Event event) {
        switch (this.n) {
            case 0: {
                DefaultObserver defaultObserver = (DefaultObserver) this.target;
                // Only start, resume and stop reach the observer; create, pause and destroy pass
                // without effect, and ON_ANY throws because it is not a real event.
                switch (event) {
                    case ON_CREATE:
                        break;
                    case ON_START:
                        defaultObserver.onStart(configSource);
                        break;
                    case ON_RESUME:
                        defaultObserver.onResume(configSource);
                        break;
                    case ON_PAUSE:
                        break;
                    case ON_STOP:
                        defaultObserver.onStop(configSource);
                        break;
                    case ON_DESTROY:
                        break;
                    case ON_ANY:
                        throw new IllegalArgumentException("ON_ANY must not been send by anybody");
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The chained callback sees every event except ON_ANY, including the ones the
                // observer ignores.
                LifecycleObserverCallback callback = (LifecycleObserverCallback) this.delegate;
                if (callback != null) {
                    callback.onStateChanged(configSource, event);
                }
                return;
            }
            case 1: {
                ContainerHolder containerHolder = (ContainerHolder) this.target;
                ContainerAttacher containerAttacher = (ContainerAttacher) this.delegate;
                // While the manager's state is saved, the observer stays registered and checks
                // again on the next event. Once it is not saved, the observer unregisters first
                // and attaches only if the container is in a window, so a detached container is
                // never checked again.
                if (!containerAttacher.manager.isStateSaved()) {
                    configSource.getConfig2().removeObserver(this);
                    if (((FrameLayout) containerHolder.container).isAttachedToWindow()) {
                        containerAttacher.attach(containerHolder);
                    }
                }
                return;
            }
            case 2:
                // Removes the pending task from the handler on destroy, then stops observing.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ((Handler) this.target).removeCallbacks((RunnableTask) this.delegate);
                    configSource.getConfig2().removeObserver(this);
                }
                return;
            case 3:
                // Runs on every ON_START, because this branch never unregisters itself.
                if (event == Lifecycle.Event.ON_START) {
                    ((TransitionHandler) this.target).onExit(this);
                    ((StateRestorer) this.delegate).performRestore();
                }
                return;
            default: {
                // Callbacks registered for the specific event run first, then those registered for
                // ON_ANY, both receiving the same observer.
                HashMap handlers = ((CallbackRegistry) this.delegate).handlers;
                List list = (List) handlers.get(event);
                Object observer = this.target;
                CallbackRegistry.invokeCallbacks(list, configSource, event, observer);
                CallbackRegistry.invokeCallbacks((List) handlers.get(Lifecycle.Event.ON_ANY), configSource, event, observer);
                return;
            }
        }
    }
}
