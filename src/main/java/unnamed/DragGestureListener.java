/*
 * Turns a long press into the start of a drag for a DragHelper3. onDown accepts every gesture so
 * that later callbacks arrive. onLongPress then finds the touched child and checks movement flags
 * taken from the host's layout direction. When the pressing pointer is the one the helper already
 * tracks, it resets the helper's touch origin and offsets and selects that child's holder.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class DragGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final DragHelper3 dragHelper;
    /**
     * Set to false to make long presses do nothing.
     */
    public boolean longPressEnabled = true;

    public DragGestureListener(DragHelper3 dragHelper) {
        this.dragHelper = dragHelper;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent motionEvent) {
        // Returning true makes GestureDetector keep delivering this gesture, and onLongPress
        // depends on that.
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
        DragHelper3 dragHelper = this.dragHelper;
        final AlertDialogBuilder alertDialogBuilder = dragHelper.helper;
        if (this.longPressEnabled) {
            View findChildView = dragHelper.findChildView(motionEvent);
            // Nothing else runs unless there is a child under the touch and hostView.M gives a
            // non-null result for it.
            if (findChildView != null && dragHelper.hostView.M(findChildView) != null) {
                View hostView = dragHelper.hostView;
                alertDialogBuilder.getClass();
                // Only continue when the resolved movement flags contain a drag direction
                if ((AlertDialogBuilder.toAbsoluteFlags(196611, hostView.getLayoutDirection()) & 0xff0000) != 0) {
                    int pointerId = motionEvent.getPointerId(0);
                    int activePointerId = dragHelper.activePointerId;
                    // Only the pointer the helper already tracks can start a drag; a different
                    // first pointer is ignored.
                    if (pointerId == activePointerId) {
                        int findPointerIndex = motionEvent.findPointerIndex(activePointerId);
                        float x = motionEvent.getX(findPointerIndex);
                        float y = motionEvent.getY(findPointerIndex);
                        // Recording the press position and zeroing dx and dy gives the drag a
                        // fresh origin, so movement is measured from here and not from an earlier
                        // gesture.
                        dragHelper.initialTouchX = x;
                        dragHelper.initialTouchY = y;
                        dragHelper.dy = 0.0f;
                        dragHelper.dx = 0.0f;
                        alertDialogBuilder.getClass();
                        dragHelper.select(dragHelper.hostView.M(findChildView), 2);
                    }
                }
            }
        }
    }
}
