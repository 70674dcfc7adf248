/*
 * Runs one action on an object held only weakly, so a queued task doesn't keep its target
 * reachable. Mode 0 calls refresh on a RefreshTarget; mode 1 clears firstPending and any other
 * mode secondPending on a ToggleTarget. When the target has been collected, run does nothing.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WeakFieldResetTask implements Runnable {

    public final WeakReference reference;
    public final int mode;

    public WeakFieldResetTask(RefreshTarget target) {
        this.mode = 0;
        reference = new WeakReference(target);
    }

    /**
     * Mode 1 makes run clear firstPending; mode 2 clears secondPending.
     */
    public WeakFieldResetTask(ToggleTarget target, int mode) {
        this.mode = mode;
        switch (mode) {
            case 2:
                reference = new WeakReference(target);
                break;
            default:
                reference = new WeakReference(target);
                break;
        }
    }

    @Override
    public final void run()
    {
        Reference reference;

        switch (mode) {

            case 0:
                reference = this.reference;
                if (reference.get() != null) {
                    ((RefreshTarget)reference.get()).refresh();
                }

                break;
            case 1:
                reference = this.reference;
                if (reference.get() != null) {
                    ((ToggleTarget)reference.get()).firstPending = false;
                }


                break;
            default:
                reference = this.reference;
                if (reference.get() != null) {
                    ((ToggleTarget)reference.get()).secondPending = false;
                }
                break;
        }
    }
}
