/*
 * Watches touches on a source view and, once a press drags beyond the view's bounds plus touch
 * slop, hands the rest of that gesture to a popup list. onTouch is a two-state machine on
 * mForwarding. While it is off, ACTION_DOWN arms two delayed LongPressTask callbacks and each
 * ACTION_MOVE is tested against the bounds. While it is on, each event is moved into the popup's
 * coordinates and passed to it until the popup refuses an event or the gesture ends. Subclasses
 * supply the popup through getPopup and decide through onForwardingStarted whether forwarding
 * begins.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class ForwardingTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    /**
     * Set from the first pointer on ACTION_DOWN; only this pointer is tested on moves and passed
     * to the popup, and it is reset to -1 on detach.
     */
    public int mActivePointerId;
    /**
     * Read at the start of onTouch to pick the branch and rewritten at its end with the new state.
     */
    public boolean mForwarding;
    public final int mLongPressTimeout;
    public LongPressTask mLongPressTask;
    public final View mSrc;
    public final int mTapTimeout;
    public LongPressTask mTapTask;
    public final float mTouchSlop;
    public final int[] mTmpLocation = new int[2];

    public ForwardingTouchListener(View view) {
        this.mSrc = view;
        view.setLongClickable(true);
        // Registering here lets onViewDetachedFromWindow clear the gesture state whenever the view
        // leaves its window.
        view.addOnAttachStateChangeListener(this);
        this.mTouchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        this.mTapTimeout = ViewConfiguration.getTapTimeout();
        // This delay is the midpoint of the tap and long-press timeouts; for example, with 100 ms
        // and 400 ms it is (400 + 100) / 2 = 250 ms.
        this.mLongPressTimeout = (ViewConfiguration.getLongPressTimeout() + this.mTapTimeout) / 2;
    }

    /**
     * Removes both tasks from the source view's message queue and skips any task not yet created.
     */
    public final void cancelPendingCallbacks() {
        LongPressTask longPressTask = this.mLongPressTask;
        if (longPressTask != null) {
            this.mSrc.removeCallbacks(longPressTask);
        }
        LongPressTask tapTask = this.mTapTask;
        if (tapTask != null) {
            this.mSrc.removeCallbacks(tapTask);
        }
    }

    public abstract DismissController getPopup();

    public abstract boolean onForwardingStarted();

    /**
     * Because this returns true, onTouch ends forwarding as soon as the popup stops taking events;
     * an override that returns false keeps forwarding on.
     */
    public boolean dismissPopup() {
        DismissController dismissController = getPopup();
        if (dismissController != null && dismissController.isVisible()) {
            dismissController.dismiss();
        }
        return true;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        long now;
        boolean forwarding;
        boolean wasForwarding = this.mForwarding;
        View src = this.mSrc;
        if (wasForwarding) {
            DismissController dismissController = getPopup();
            boolean stillForwarding = false;
            if (dismissController != null && dismissController.isVisible()) {
                DropDownList listPopup = dismissController.getState();
                if (listPopup != null && listPopup.isShown()) {
                    // The copy is shifted from source-local to screen coordinates, then into the
                    // popup's local ones; for example, an event at (10,20) on a source at
                    // (100,200) with the popup at (50,600) becomes (110,220), then (60,-380).
                    MotionEvent forwardedEvent = MotionEvent.obtainNoHistory(motionEvent);
                    int[] location = this.mTmpLocation;
                    src.getLocationOnScreen(location);
                    forwardedEvent.offsetLocation(location[0], location[1]);
                    listPopup.getLocationOnScreen(location);
                    forwardedEvent.offsetLocation(-location[0], -location[1]);
                    boolean handled = listPopup.onForwardedEvent(forwardedEvent, this.mActivePointerId);
                    forwardedEvent.recycle();
                    int actionMasked = motionEvent.getActionMasked();
                    // Forwarding continues until the gesture ends with ACTION_UP or ACTION_CANCEL.
                    if (handled) {
                        if (actionMasked != 1 && actionMasked != 3) {
                            stillForwarding = true;
                        }
                    }
                }
            }
            if (stillForwarding) {
                forwarding = true;
            } else if (!dismissPopup()) {
                forwarding = true;
            } else {
                forwarding = false;
            }
        } else {
            // A disabled source never starts forwarding, and its events are not consumed here.
            if (src.isEnabled()) {
                int actionMasked = motionEvent.getActionMasked();
                if (actionMasked == 0) {
                    this.mActivePointerId = motionEvent.getPointerId(0);
                    // Each task is created once and reused, and every ACTION_DOWN posts both again
                    // on the source view.
                    if (this.mTapTask == null) {
                        this.mTapTask = new LongPressTask(this, 0);
                    }
                    src.postDelayed(this.mTapTask, this.mTapTimeout);
                    if (this.mLongPressTask == null) {
                        this.mLongPressTask = new LongPressTask(this, 1);
                    }
                    src.postDelayed(this.mLongPressTask, this.mLongPressTimeout);
                    forwarding = false;
                } else if (actionMasked == 1) {
                    cancelPendingCallbacks();
                    forwarding = false;
                } else if (actionMasked != 2) {
                    if (actionMasked != 3) {
                        forwarding = false;
                    } else {
                        cancelPendingCallbacks();
                        forwarding = false;
                    }
                } else {
                    // findPointerIndex returns -1 when the tracked pointer is absent from this
                    // event, and then no bounds test is made.
                    int pointerIndex = motionEvent.findPointerIndex(this.mActivePointerId);
                    if (pointerIndex >= 0) {
                        float x = motionEvent.getX(pointerIndex);
                        float y = motionEvent.getY(pointerIndex);
                        float slop = this.mTouchSlop;
                        // The bounds are the view's own size widened by slop on every side; for
                        // example, a 200×100 view with slop 16 keeps x in [-16, 216) and y in
                        // [-16, 116), and a move outside starts forwarding.
                        if (!(x >= (-slop)) || !(y >= (-slop)) || !(x < ((float) (src.getRight() - src.getLeft())) + slop) || !(y < ((float) (src.getBottom() - src.getTop())) + slop)) {
                            cancelPendingCallbacks();
                            // Stops the ancestors from intercepting the rest of the gesture while
                            // it may be going to the popup.
                            src.getParent().requestDisallowInterceptTouchEvent(true);
                            if (onForwardingStarted()) {
                                forwarding = true;
                            } else {
                                forwarding = false;
                            }
                        } else {
                            forwarding = false;
                        }
                    } else {
                        forwarding = false;
                    }
                }
            } else {
                forwarding = false;
            }
            // Cancel the source view's own touch handling once forwarding starts.
            if (forwarding) {
                now = SystemClock.uptimeMillis();
                // The synthetic event is ACTION_CANCEL at (0,0) with the current uptime as both
                // down and event time.
                MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                src.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }
        }
        this.mForwarding = forwarding;
        // Consumes the event if forwarding was on before or after it, so the event that ends
        // forwarding is also kept from the source.
        return wasForwarding || forwarding;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        // Resetting here means the next attach starts in the non-forwarding branch with no tracked
        // pointer.
        this.mForwarding = false;
        this.mActivePointerId = -1;
        LongPressTask tapTask = this.mTapTask;
        if (tapTask != null) {
            this.mSrc.removeCallbacks(tapTask);
        }
    }
}
