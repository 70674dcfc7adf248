/*
 * Supplies a lifecycle callback base whose destroy hook is fixed as an empty, non-overridable
 * method.
 */
package unnamed;

public abstract class AbstractFinishable implements LifecycleCallback {
    @Override // unnamed.LifecycleCallback
    public final void onDestroy() {
    }
}
