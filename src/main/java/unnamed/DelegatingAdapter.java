/*
 * One adapter serves many unrelated interfaces by casting a single untyped delegate to whatever
 * each method needs: a Context for the connectivity lookup, an ML Kit barcode object for bounds
 * and values, a spotlight controller for a fade-in, an activity for toggle state, and so on. With
 * a delegate of one type, only the methods expecting that type get past their casts. The
 * constructors pick the delegate: it is passed directly, chosen as a ClickEvent or Region by
 * variant number, or left null.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Region;
import android.net.ConnectivityManager;

import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;
import com.google.android.gms.internal.mlkit_vision_barcode.zzu;
import com.takusemba.spotlight.SpotlightView;

public final class DelegatingAdapter implements MessageSink, Disposable, Disposable2, Dispatcher, ActionCallback, EventListener, IndexedProvider, BarcodeSource {
    /**
     * Untyped; each method below casts it to its own expected type, so its runtime type must match
     * the method being called.
     */
    public Object delegate;

    public DelegatingAdapter(int variant) {
        super();
        // Variant 13 yields a ClickEvent; any other value, for example 0, yields an empty Region.
        switch (variant) {
            case 13: {
                this.delegate = new ClickEvent();
                break;
            }
            default: {
                this.delegate = new Region();
                break;
            }
        }
    }

    @Override
    public void onComplete(Object value) {
        // The argument is cast and then ignored. The delegate must be a DelayedReconnectTask,
        // which runs directly on the caller's thread.
        Void result = (Void) value;
        ((DelayedReconnectTask) this.delegate).run();
    }

    @Override
    public Object get() {
        // Needs a Context delegate; "connectivity" is the standard Android connectivity service
        // name, so the lookup yields a ConnectivityManager.
        Object service = ((Context) this.delegate).getSystemService("connectivity");
        return (ConnectivityManager) service;
    }

    public DelegatingAdapter(Object adapter) {
        super();
        this.delegate = adapter;
    }

    @Override
    public AnimationInterpolator get(int index) {
        // The index is ignored: for every index, the delegate, which must be a SpringInterpolator,
        // is returned as the AnimationInterpolator.
        AnimationInterpolator interpolator = (AnimationInterpolator) (SpringInterpolator) this.delegate;
        return interpolator;
    }

    public void showSpotlightAnimation() {
        // Fades the spotlight view's alpha from 0 to 1 using the controller's own duration and
        // interpolator. SpotlightAnimatorListener with tag 2 receives the animator callbacks.
        SpotlightController spotlight = (SpotlightController) this.delegate;
        SpotlightView view = spotlight.view;
        long duration = spotlight.duration;
        TimeInterpolator interpolator = spotlight.interpolator;
        SpotlightAnimatorListener listener = new SpotlightAnimatorListener(spotlight, 2);
        ObjectAnimator animator = ObjectAnimator.ofFloat((Object) view, (String) "alpha", (float[]) (new float[]{0.0F, 1.0F}));
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addListener(listener);
        animator.start();
    }

    @Override
    public Rect getBounds() {
        // Computes the axis-aligned box around the barcode's corner points, or returns null when
        // the point array is null.
        zzu barcode = (zzu) this.delegate;
        Rect bounds;
        if (barcode.p != null) {
            int index = 0;
            // The left edge is tracked in its own variable and merged into a new Rect after the
            // loop. For points (3,5) and (9,1), the result is left 3, top 1, right 9, bottom 5.
            // With an empty array the loop ends at once, and the sentinels remain: MAX_VALUE for
            // left and top, MIN_VALUE for right and bottom.
            int left = Integer.MAX_VALUE;
            bounds = new Rect(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);

            while (true) {
                if (index >= barcode.p.length) {
                    bounds = new Rect(left, bounds.top, bounds.right, bounds.bottom);
                    break;
                }

                Point point = barcode.p[index];
                left = Math.min(left, point.x);
                bounds.right = Math.max(bounds.right, point.x);
                bounds.top = Math.min(bounds.top, point.y);
                bounds.bottom = Math.max(bounds.bottom, point.y);
                ++index;
            }
        } else {
            bounds = null;
        }

        return bounds;
    }

    @Override
    public String getRawValue() {
        // These getters are plain field reads from the barcode delegate: d is the raw value, g the
        // format id and c the format.
        zzu barcode = (zzu) this.delegate;
        String rawValue = barcode.d;
        return rawValue;
    }

    @Override
    public int getFormatId() {
        zzu barcode = (zzu) this.delegate;
        int formatId = barcode.g;
        return formatId;
    }

    @Override
    public int getFormat() {
        zzu barcode = (zzu) this.delegate;
        int format = barcode.c;
        return format;
    }

    /**
     * Errors are dropped, with no logging or rethrow.
     */
    @Override
    public void onError(Throwable error) {
    }

    /**
     * Needs a CallbackDispatcher2 delegate and hands the request to its launchLockCheck.
     */
    @Override
    public void requestLockCheck() {
        ((CallbackDispatcher2) this.delegate).launchLockCheck();
    }

    @Override
    public Point[] getCornerPoints() {
        // Returns the barcode's own array object, so changes a caller makes to it also affect what
        // getBounds computes.
        zzu barcode = (zzu) this.delegate;
        Point[] points = barcode.p;
        return points;
    }

    @Override
    public void deliver(String state) {
        ServerManagerActivity activity = (ServerManagerActivity) this.delegate;
        // noDefine disables both the switch and its container. Any other state enables them and
        // checks the switch only for exactly "enable", so a value such as "disable" shows
        // unchecked.
        if (state.equals("noDefine")) {
            activity.getBinding().toggleSwitch.setEnabled(false);
            activity.getBinding().toggleContainer.setEnabled(false);
        } else {
            boolean enabled = state.equals("enable");
            activity.getBinding().toggleSwitch.setEnabled(true);
            activity.getBinding().toggleContainer.setEnabled(true);
            // The listener is detached while setChecked runs, so this programmatic change does not
            // fire it; the activity's listener is then reattached.
            activity.getBinding().toggleSwitch.setOnCheckedChangeListener(null);
            activity.getBinding().toggleSwitch.setChecked(enabled);
            activity.getBinding().toggleSwitch.setOnCheckedChangeListener(activity.checkedChangeListener);
        }
    }

    @Override
    public void showErrorMessage(int code, String message) {
        int resolvedCode = code;
        // Two codes are remapped before display, 5005 to 50056 and 5401 to 540110; all others pass
        // through unchanged. The delegate must be a UserEditViewModel, whose context is used for
        // the message.
        if (code == 5005) {
            resolvedCode = 50056;
        } else if (code == 5401) {
            resolvedCode = 540110;
        }

        ViewInflater.showError(resolvedCode, message, ((UserEditViewModel) this.delegate).context);
    }

    /**
     * Leaves delegate null, so every method that dereferences it throws NullPointerException until
     * the public field is set.
     */
    public DelegatingAdapter() {
    }
}
