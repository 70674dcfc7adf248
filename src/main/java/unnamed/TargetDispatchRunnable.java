/*
 * Runnable that hands one stored item to one stored target.
 */
package unnamed;

public final class TargetDispatchRunnable implements Runnable {
    public final int index;
    public final DispatchTarget target;
    public final DispatchItem item;

    public TargetDispatchRunnable(DispatchTarget t, DispatchItem i, int index) {
        this.index = index;
        this.target = t;
        this.item = i;
    }

    @Override
    public final void run() {
        // Both branches call dispatch with the same item, so index has no effect on what runs.
        switch (this.index) {
            case 0:
                target.dispatch(item);
                return;
            default:
                target.dispatch(item);
                return;
        }
    }
}
