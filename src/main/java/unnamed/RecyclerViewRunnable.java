/*
 * Runnable that performs one of two RecyclerView steps, chosen by mode. Mode 0 acts only when u0
 * is set and no layout is pending: it requests layout if s0 is false, otherwise sets w0 when x0 is
 * set, and otherwise calls p(). Any other mode calls h() on M0 when it is present and then clears
 * k1.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final int mode;

    public RecyclerViewRunnable(RecyclerView recyclerView, int mode) {
        this.mode = mode;
        this.recyclerView = recyclerView;
    }

    public final void run() {
        switch (mode) {
            case 0:

                if (this.recyclerView.u0 && !this.recyclerView.isLayoutRequested()) {
                    if (!this.recyclerView.s0) {
                        this.recyclerView.requestLayout();
                        return;
                    }

                    if (this.recyclerView.x0) {
                        this.recyclerView.w0 = true;
                        return;
                    }

                    this.recyclerView.p();
                }

                return;

            default:

                RecyclerView view = this.recyclerView;

                if (view.M0 != null) {
                    view.M0.h();
                }

                view.k1 = false;
        }
    }
}
