/*
 * Runnable scheduled for a ForwardingTouchListener, whose constructor kind picks the job. Kind 0
 * only stops the host view's parent from intercepting touches. Any other kind ends the host view's
 * own gesture and switches the listener into forwarding mode.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class LongPressTask implements Runnable {
   public final ForwardingTouchListener owner;

   public LongPressTask(ForwardingTouchListener owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            // Keeps the parent from taking over the touch stream
            ViewParent parent = this.owner.hostView.getParent();
            if (parent != null) {
               parent.requestDisallowInterceptTouchEvent(true);
            }
            break;
         default:
            // Long press reached: cancel the view's own touch handling and start forwarding
            ForwardingTouchListener listener = this.owner;
            listener.cancelPendingCallbacks();
            View view = listener.hostView;
            // A long-clickable, disabled or refusing listener leaves the gesture with the view,
            // and nothing below runs.
            if (view.isEnabled() && !view.isLongClickable() && listener.onForwardingStarted()) {
               view.getParent().requestDisallowInterceptTouchEvent(true);
               long time = SystemClock.uptimeMillis();
               // A synthetic ACTION_CANCEL at the current time and at 0,0 makes the view end the
               // gesture it was tracking.
               MotionEvent cancelEvent = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
               view.onTouchEvent(cancelEvent);
               // The event came from obtain, so it is returned to the pool once the view has seen
               // it.
               cancelEvent.recycle();
               // The flag is set only after the view has been cancelled.
               listener.forwarding = true;
            }
      }
   }

   public final int kind;
}
