/*
 * One attach-state listener serving several jobs. switching_field picks the job and field2 holds
 * the object that job works on. Mode 0 keeps component callbacks registered on the application
 * context only while the view is attached, with a flag against registering twice. Modes 1 and 6
 * remove a popup's global layout listener on detach. Modes 2, 4 and 5 take touch-exploration
 * listeners off the accessibility manager; mode 2 also adds one back on attach. Mode 3 unhooks
 * itself on the first attach and notifies ViewCompatApi. Any other mode cancels a job on detach.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

import java.util.WeakHashMap;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    /**
     * Fixes field2's type: 0 ComponentCallbacksHolder, 1 LayoutTrackingPopup, 2 EndIconHost, 3
     * View, 4 and 5 the two hide-on-scroll behaviors, 6 SimpleLayoutTrackingPopup, anything else
     * JobHandle. A mismatch throws ClassCastException when the event arrives.
     */
    public final int switching_field;
    public final Object field2;

    public ViewAttachListener(int i, Object obj) {
        this.switching_field = i;
        this.field2 = obj;
    }

    private final void onAttachPrimary(View view) {
    }

    private final void onAttachSecondary(View view) {
    }

    private final void onAttachTertiary(View view) {
    }

    private final void onAttachQuaternary(View view) {
    }

    private final void onAttachQuinary(View view) {
    }

    private final void onAttachSenary(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        switch (this.switching_field) {
            case 0:
                ComponentCallbacksHolder holder = (ComponentCallbacksHolder) this.field2;
                Context context = view.getContext();
                // The flag stops a second registration when the view is attached again without
                // having been detached.
                if (holder.registered) {
                    return;
                }
                // Registered on the application context, which is also where the detach branch
                // unregisters, so the two calls always match.
                context.getApplicationContext().registerComponentCallbacks(holder.callbacks);
                holder.registered = true;
                return;
            case 1:
                // Mode 1 needs nothing on attach; its work happens on detach.
                return;
            case 2:
                EndIconHost host = (EndIconHost) this.field2;
                AccessibilityManager accessibilityManager = host.accessibilityManager;
                // The listener is added only if it exists, a manager is present and the host is
                // attached; otherwise attaching does nothing.
                if (host.touchExplorationListener != null && accessibilityManager != null && host.isAttachedToWindow()) {
                    accessibilityManager.addTouchExplorationStateChangeListener(host.touchExplorationListener);
                    return;
                }
                return;
            case 3:
                View target = (View) this.field2;
                // Removing itself first means the notification fires only once, on the first
                // attach.
                target.removeOnAttachStateChangeListener(this);
                WeakHashMap registry = ViewCompatState.registry;
                ViewCompatApi.notifyAttached(target);
                return;
            default:
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        switch (this.switching_field) {
            case 0:
                ComponentCallbacksHolder holder = (ComponentCallbacksHolder) this.field2;
                Context context = view.getContext();
                // Unregistering only when the flag is set keeps a detach without a prior register
                // from calling unregister.
                if (holder.registered) {
                    context.getApplicationContext().unregisterComponentCallbacks(holder.callbacks);
                    holder.registered = false;
                    return;
                }
                return;
            case 1:
                LayoutTrackingPopup popup = (LayoutTrackingPopup) this.field2;
                ViewTreeObserver viewTreeObserver = popup.treeObserver;
                if (viewTreeObserver != null) {
                    // A ViewTreeObserver that is no longer alive throws IllegalStateException when
                    // it is used, so a fresh observer is taken from the view before the listener
                    // is removed.
                    if (!viewTreeObserver.isAlive()) {
                        popup.treeObserver = view.getViewTreeObserver();
                    }
                    popup.treeObserver.removeGlobalOnLayoutListener(popup.layoutListener);
                }
                // Detaching removes this listener too, so cleanup runs once.
                view.removeOnAttachStateChangeListener(this);
                return;
            case 2:
                EndIconHost host = (EndIconHost) this.field2;
                AccessibilityManager.TouchExplorationStateChangeListener touchExplorationStateChangeListener = host.touchExplorationListener;
                // Nothing is removed without both a listener and a manager; the listener field
                // itself is left as it is.
                if (touchExplorationStateChangeListener != null) {
                    AccessibilityManager accessibilityManager = host.accessibilityManager;
                    if (accessibilityManager != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationStateChangeListener);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                return;
            case 4:
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) this.field2;
                TouchExplorationCallback bottomCallback = hideBottomViewOnScrollBehavior.x;
                // With no stored callback there is nothing to remove.
                if (bottomCallback == null) {
                    return;
                }
                AccessibilityManager bottomAccessibilityManager = hideBottomViewOnScrollBehavior.w;
                if (bottomAccessibilityManager != null) {
                    bottomAccessibilityManager.removeTouchExplorationStateChangeListener(bottomCallback);
                    // Clearing the callback after removing it makes a later detach do nothing.
                    hideBottomViewOnScrollBehavior.x = null;
                    return;
                }
                return;
            case 5:
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) this.field2;
                TouchExplorationCallback viewCallback = hideViewOnScrollBehavior.f;
                if (viewCallback == null) {
                    return;
                }
                AccessibilityManager viewAccessibilityManager = hideViewOnScrollBehavior.d;
                if (viewAccessibilityManager != null) {
                    viewAccessibilityManager.removeTouchExplorationStateChangeListener(viewCallback);
                    // Same as mode 4: the callback is cleared so repeated detaches do nothing.
                    hideViewOnScrollBehavior.f = null;
                    return;
                }
                return;
            case 6:
                SimpleLayoutTrackingPopup simplePopup = (SimpleLayoutTrackingPopup) this.field2;
                ViewTreeObserver simpleTreeObserver = simplePopup.treeObserver;
                if (simpleTreeObserver != null) {
                    if (!simpleTreeObserver.isAlive()) {
                        simplePopup.treeObserver = view.getViewTreeObserver();
                    }
                    // Like mode 1: a dead observer is replaced before the layout listener is
                    // removed.
                    simplePopup.treeObserver.removeGlobalOnLayoutListener(simplePopup.layoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            default:
                // The listener removes itself, then cancels the job with a null cause.
                view.removeOnAttachStateChangeListener(this);
                ((JobHandle) this.field2).cancel(null);
                return;
        }
    }
}
