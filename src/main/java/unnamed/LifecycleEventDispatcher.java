/*
 * One lifecycle observer serving six behaviours, selected by kind, with two untyped payloads cast
 * in each case. Kind 0 links a back-press dispatcher to the activity's back-invoked dispatcher on
 * create. Kind 1 pauses, resumes or tears down a dispatch queue as the lifecycle crosses a minimum
 * state. Kind 2 runs a supplier on a target event, and kind 3 adds and removes a menu provider.
 * Kind 4 and higher refresh permission status on a target event.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleEventDispatcher implements LifecycleEventObserver {
    /**
     * Cases 0 to 4 are explicit; any other value takes the permission-list branch, whose second
     * payload must be a List.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public LifecycleEventDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Convenience constructor for the menu-provider case, which always sets kind 3.
     */
    public LifecycleEventDispatcher(GroupItemBinding first, MenuProviderCallbacks second) {
        this.kind = 3;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onStateChanged(ConfigSource source, Lifecycle.Event event) {
        int kind = this.kind;
        GrantedStatus granted = GrantedStatus.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) first;
                Activity activity = (ComponentActivity) second;
                // Only ON_CREATE links the dispatchers; Activity.getOnBackInvokedDispatcher exists
                // from API level 33.
                if (event == Lifecycle.Event.ON_CREATE) {
                    OnBackInvokedDispatcher invoker = activity.getOnBackInvokedDispatcher();
                    Intrinsics.checkNotNullExpressionValue(invoker, "getOnBackInvokedDispatcher(...)");
                    dispatcher.setOnBackInvokedDispatcher(invoker);
                }
                return;
            }
            case 1: {
                LifecycleDispatchGuard guard = (LifecycleDispatchGuard) first;
                Job2 job = (Job2) second;
                // A destroyed lifecycle cancels the job and disposes the guard, and nothing is
                // paused or drained.
                if (((StateTrackingLifecycle) source.getConfig2()).currentState == Lifecycle.State.DESTROYED) {
                    job.cancel(null);
                    guard.dispose();
                } else {
                    Lifecycle.State currentState = ((StateTrackingLifecycle) source.getConfig2()).currentState;
                    Lifecycle.State minState = guard.minState;
                    DispatchQueue queue = guard.dispatchQueue;
                    // States are ordered DESTROYED < INITIALIZED < CREATED < STARTED < RESUMED.
                    // With minState STARTED, CREATED pauses the queue, and a later RESUMED
                    // unpauses it and drains pending work.
                    if (currentState.compareTo(minState) < 0) {
                        queue.paused = true;
                    } else if (queue.paused) {
                        // A queue that is already running is left alone, and resuming one marked
                        // finished throws.
                        if (queue.finished) {
                            throw new IllegalStateException("Cannot resume a finished dispatcher");
                        }

                        queue.paused = false;
                        queue.drainQueue();
                    }
                }
                return;
            }
            case 2: {
                Lifecycle.Event targetEvent = (Lifecycle.Event) first;
                ValueHolder3 holder = (ValueHolder3) second;
                // The supplier is looked up and run only on the target event, and its result is
                // discarded.
                if (event == targetEvent) {
                    ((Supplier) holder.getValue()).get();
                }
                return;
            }
            case 3: {
                GroupItemBinding menuHost = (GroupItemBinding) first;
                MenuProviderCallbacks provider = (MenuProviderCallbacks) second;
                Runnable onInvalidate = (Runnable) menuHost.onInvalidate;
                CopyOnWriteArrayList providers = (CopyOnWriteArrayList) menuHost.providers;
                Lifecycle.State state = Lifecycle.State.RESUMED;
                // Membership follows the RESUMED boundary. The provider is added and the menu
                // invalidated on the upward event, removed and invalidated on the downward one,
                // and removed through the host on ON_DESTROY.
                if (event == LifecycleEvents.upTo(state)) {
                    providers.add(provider);
                    onInvalidate.run();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    menuHost.removeProvider(provider);
                } else if (event == LifecycleEvents.downFrom(state)) {
                    providers.remove(provider);
                    onInvalidate.run();
                }

                return;
            }
            case 4: {
                Lifecycle.Event targetEvent = (Lifecycle.Event) first;
                // A permission already at the granted status is not re-queried; otherwise a
                // freshly computed status is written to its state.
                if (event == targetEvent && !Intrinsics.areEqual(((PermissionStateHolder) second).getStatus(), granted)) {
                    PermissionStatus status = ((PermissionStateHolder) second).computeStatus();
                    ((MutableValueState) ((PermissionStateHolder) second).statusState).setValue(status);
                }
                return;
            }
            default: {
                Lifecycle.Event targetEvent = (Lifecycle.Event) first;
                Iterable permissions = (Iterable) second;
                if (event == targetEvent) {
                    // Each permission in the list is handled as in kind 4.
                    for (PermissionStateHolder permission : (List<PermissionStateHolder>) permissions) {
                        if (!Intrinsics.areEqual(permission.getStatus(), granted)) {
                            PermissionStatus status = permission.computeStatus();
                            ((MutableValueState) permission.statusState).setValue(status);
                        }
                    }
                }
            }
        }
    }
}
