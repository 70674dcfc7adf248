/*
 * Scrolls a DropDownList while a finger drags near its top or bottom edge. onTouch turns the
 * finger position into a target velocity per axis through computeTargetVelocity and edgeValue, and
 * stores it in the shared ScrollState. The first start is posted after the tap timeout, and
 * canTargetScroll checks that the list can still move in that direction. Lifting or cancelling the
 * touch calls requestStop, which records where the ramp-down begins.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

import java.util.WeakHashMap;

public final class AutoScrollListener implements View.OnTouchListener {
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    /**
     * Holds the target velocities, the start and stop times and the ramp durations that the scroll
     * runnable reads.
     */
    public final ScrollState scroller;
    public final AccelerateInterpolator edgeInterpolator;
    public final DropDownList target;
    public final DropDownList list;
    public final float[] relativeEdges;
    public final float[] maximumEdges;
    public final float[] relativeVelocity;
    public final float[] minimumVelocity;
    public final float[] maximumVelocity;
    public final int activationDelay;
    public final int edgeType;
    public boolean enabled;
    public boolean needsReset;
    public boolean needsCancel;
    public boolean alreadyDelayed;
    public boolean animating;
    public Listener scrollRunnable;

    public AutoScrollListener(DropDownList dropDownList) {
        ScrollState scrollState = new ScrollState();
        scrollState.startTime = Long.MIN_VALUE;
        scrollState.stopTime = -1L;
        scrollState.deltaTime = 0L;
        this.scroller = scrollState;
        this.edgeInterpolator = new AccelerateInterpolator();
        float[] fArr = {0.0f, 0.0f};
        this.relativeEdges = fArr;
        float[] fArr2 = {Float.MAX_VALUE, Float.MAX_VALUE};
        this.maximumEdges = fArr2;
        float[] fArr3 = {0.0f, 0.0f};
        this.relativeVelocity = fArr3;
        float[] fArr4 = {0.0f, 0.0f};
        this.minimumVelocity = fArr4;
        float[] fArr5 = {Float.MAX_VALUE, Float.MAX_VALUE};
        this.maximumVelocity = fArr5;
        this.target = dropDownList;
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float f = displayMetrics.density;
        // Speeds are pixels per millisecond scaled by density: at density 2, (int)(1575*2 + 0.5) =
        // 3150 gives a maximum of 3.15, and 630 gives a minimum of 0.63.
        float f2 = (int) ((1575.0f * f) + 0.5f);
        fArr5[0] = f2 / 1000.0f;
        fArr5[1] = f2 / 1000.0f;
        float f3 = (int) ((315.0f * f) + 0.5f);
        fArr4[0] = f3 / 1000.0f;
        fArr4[1] = f3 / 1000.0f;
        this.edgeType = 1;
        fArr2[0] = Float.MAX_VALUE;
        fArr2[1] = Float.MAX_VALUE;
        // The edge zone is 20% of the view's size on each axis, with no upper cap from
        // maximumEdges.
        fArr[0] = 0.2f;
        fArr[1] = 0.2f;
        // The base speed is 0.001 times the target's size per axis: 0.4 for a 400-pixel list.
        fArr3[0] = 0.001f;
        fArr3[1] = 0.001f;
        this.activationDelay = TAP_TIMEOUT;
        // Speed ramps up and down over 500 ms.
        scrollState.rampUpDuration = 500;
        scrollState.rampDownDuration = 500;
        this.list = dropDownList;
    }

    public static float constrain(float f, float f2, float f3) {
        return f > f3 ? f3 : f < f2 ? f2 : f;
    }

    /**
     * The zone is size × 0.2, clamped to [0, maximumEdges]. The interpolated, clamped edge
     * strength in [-1, 1] is scaled by relativeVelocity × targetSize, and its magnitude is clamped
     * to [min, max]. Example: height 400, y = 380, zone 80, far value 1 − 20/80 = 0.75, near value
     * 0; 0.75² = 0.5625 × 0.4 = 0.225, raised to the minimum 0.63 at density 2.
     */
    public final float computeTargetVelocity(float f, float f2, float f3, int i) {
        float f4 = this.relativeEdges[i];
        float f5 = f2 * f4;
        float f6 = this.maximumEdges[i];
        float fA = constrain(f5, 0.0f, f6);
        float fC = edgeValue(f, fA);
        // positive towards the far edge, negative towards the near edge
        float f7 = edgeValue(f2 - f, fA) - fC;
        AccelerateInterpolator accelerateInterpolator = this.edgeInterpolator;
        if (f7 < 0.0f) {
            fA = constrain(-accelerateInterpolator.getInterpolation(-f7), -1.0f, 1.0f);
        } else if (!(f7 > 0.0f)) {
            fA = 0.0f;
        } else {
            fA = constrain(accelerateInterpolator.getInterpolation(f7), -1.0f, 1.0f);
        }
        if (fA != 0.0f) {
            float f8 = this.relativeVelocity[i];
            float f9 = this.minimumVelocity[i];
            float f10 = this.maximumVelocity[i];
            float f11 = f8 * f3;
            return fA > 0.0f ? constrain(fA * f11, f9, f10) : -constrain((-fA) * f11, f9, f10);
        }
        return 0.0f;
    }

    /**
     * Gives 1 − distance/zone inside the zone, so the very edge gives 1 and the inner border gives
     * 0. A negative distance, meaning the finger is past the edge, gives 1 only while animating
     * with edge type 1. A zero zone gives 0.
     */
    public final float edgeValue(float f, float f2) {
        if (f2 != 0.0f) {
            int i = this.edgeType;
            if (i != 0 && i != 1) {
                if (i == 2) {
                    if (f < 0.0f) {
                        return f / (-f2);
                    }
                    return 0.0f;
                }
                return 0.0f;
            }
            if (f < f2) {
                if (f >= 0.0f) {
                    return 1.0f - (f / f2);
                }
                if (this.animating && i == 1) {
                    return 1.0f;
                }
                return 0.0f;
            }
            return 0.0f;
        }
        return 0.0f;
    }

    public final void requestStop() {
        // While needsReset is still set, stopping just clears the animating flag.
        if (this.needsReset) {
            this.animating = false;
            return;
        }
        long jCurrentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        ScrollState scrollState = this.scroller;
        // Time since the start, clamped to [0, rampDownDuration]: a stop 800 ms after the start
        // records 500, and one 200 ms after records 200.
        int i = (int) (jCurrentAnimationTimeMillis - scrollState.startTime);
        int i2 = scrollState.rampDownDuration;
        if (i > i2) {
            i = i2;
        } else if (i < 0) {
            i = 0;
        }
        scrollState.effectiveRampDown = i;
        scrollState.stopValue = scrollState.valueAt(jCurrentAnimationTimeMillis);
        scrollState.stopTime = jCurrentAnimationTimeMillis;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.enabled) {
            int actionMasked = motionEvent.getActionMasked();
            // The action codes are MotionEvent's DOWN (0), UP (1), MOVE (2) and CANCEL (3); DOWN
            // and MOVE both go on to the velocity update.
            if (actionMasked == 0) {
                this.needsCancel = true;
                this.alreadyDelayed = false;
            } else if (actionMasked == 1) {
                requestStop();
                return false;
            } else if (actionMasked != 2) {
                if (actionMasked == 3) {
                    requestStop();
                }
                return false;
            }
            float fB = computeTargetVelocity(motionEvent.getX(), view.getWidth(), this.target.getWidth(), 0);
            float fB2 = computeTargetVelocity(motionEvent.getY(), view.getHeight(), this.target.getHeight(), 1);
            ScrollState scrollState = this.scroller;
            scrollState.targetVelocityX = fB;
            scrollState.targetVelocityY = fB2;
            if (!this.animating && canTargetScroll()) {
                if (this.scrollRunnable == null) {
                    this.scrollRunnable = new Listener(2, this);
                }
                this.animating = true;
                this.needsReset = true;
                // Only the first start in a gesture waits activationDelay; later starts in the
                // same gesture run the runnable at once.
                if (!this.alreadyDelayed && this.activationDelay > 0) {
                    Listener runnable = this.scrollRunnable;
                    WeakHashMap weakHashMap = TransitionUtils.viewMap;
                    this.target.postOnAnimationDelayed(runnable, this.activationDelay);
                } else {
                    this.scrollRunnable.run();
                }
                this.alreadyDelayed = true;
            }
        }
        // Every path returns false, so the list still receives and handles the touch.
        return false;
    }

    public final boolean canTargetScroll() {
        ScrollState scrollState = this.scroller;
        // sign of the vertical velocity: 1 scrolls down, -1 scrolls up
        int i = (int) (scrollState.targetVelocityY / Math.abs(scrollState.targetVelocityY));
        Math.abs(scrollState.targetVelocityX);
        // A zero vertical velocity gives NaN from 0/0, and (int) of NaN is 0, so no scroll starts;
        // horizontal velocity never enables scrolling here.
        if (i == 0) {
            return false;
        }
        DropDownList dropDownList = this.list;
        int count = dropDownList.getCount();
        if (count == 0) {
            return false;
        }
        int childCount = dropDownList.getChildCount();
        int firstVisiblePosition = dropDownList.getFirstVisiblePosition();
        if (i > 0) {
            // Downward scrolling is possible while items lie past the last visible row or the last
            // child extends below the list's bottom.
            if (firstVisiblePosition + childCount < count || dropDownList.getChildAt(childCount - 1).getBottom() > dropDownList.getHeight()) {
                return true;
            }
        } else if (i < 0 && (firstVisiblePosition > 0 || dropDownList.getChildAt(0).getTop() < 0)) {
            return true;
        }
        return false;
    }
}
