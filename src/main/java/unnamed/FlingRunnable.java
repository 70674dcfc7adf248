/*
 * Drives a fling one animation frame at a time. Each run advances the OverScroller, translates the
 * controller's matrix by the movement since the last frame, applies it, and posts itself again.
 * This repeats until the scroller finishes. lastX and lastY hold the previous scroller position,
 * so they should match the fling's start position before the first run.
 */
package unnamed;

import android.content.Context;
import android.widget.OverScroller;

public final class FlingRunnable implements Runnable {
    public final ImageMatrixController controller;
    public final OverScroller scroller;
    public int lastX;
    public int lastY;

    public FlingRunnable(ImageMatrixController controller, Context context) {
        this.controller = controller;
        this.scroller = new OverScroller(context);
    }

    @Override // java.lang.Runnable
    public final void run() {
        OverScroller overScroller = this.scroller;
        if (overScroller.isFinished() || !overScroller.computeScrollOffset()) {
            return;
        }
        int currX = overScroller.getCurrX();
        int currY = overScroller.getCurrY();
        ImageMatrixController matrixController = this.controller;
        // The delta is last minus current, so the image moves opposite to the scroller; for
        // example, lastX 100 and currX 130 translate by -30.
        matrixController.matrix.postTranslate(this.lastX - currX, this.lastY - currY);
        matrixController.applyMatrix();
        this.lastX = currX;
        this.lastY = currY;
        matrixController.view.postOnAnimation(this);
    }
}
