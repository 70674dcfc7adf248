/*
 * Deferred work for SnackbarManager, with action choosing the job. Action 0 raises the bottom
 * margin when the view sits inside the system gesture inset. Action 1 dismisses the view. Any
 * other value makes the view visible and starts its entrance animation, either fade-and-scale or
 * slide-up.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.material.snackbar.BaseTransientBottomBar$SnackbarBaseLayout;

public final class SnackbarTask implements Runnable {
    public final int action;
    public final SnackbarManager manager;

    public SnackbarTask(SnackbarManager snackbarManager, int action) {
        this.action = action;
        this.manager = snackbarManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SnackbarManager snackbarManager = this.manager;
        switch (this.action) {
            // On API 30 and later the height comes from the current window metrics; earlier
            // versions use the display's real size, with left and top left at 0 so the height
            // equals point.y.
            case 0: {
                View view = snackbarManager.view;
                if (view == null) {
                    return;
                }
                Rect rect = new Rect();
                if (Build.VERSION.SDK_INT >= 30) {
                    rect = ((WindowManager) snackbarManager.context.getSystemService("window")).getCurrentWindowMetrics().getBounds();
                } else {
                    Display defaultDisplay = ((WindowManager) snackbarManager.context.getSystemService("window")).getDefaultDisplay();
                    Point point = new Point();
                    defaultDisplay.getRealSize(point);
                    rect.right = point.x;
                    rect.bottom = point.y;
                }
                int height = rect.height();
                int[] location = new int[2];
                view.getLocationInWindow(location);
                // The space below the view is screen height minus the view's bottom in window
                // coordinates, plus its translationY. With a 2000 screen, the view at y 1800 and
                // 150 tall, and no translation, this gives 50.
                int bottomSpace = (height - (location[1] + view.getHeight())) + ((int) view.getTranslationY());
                int gestureInset = snackbarManager.gestureInset;
                // With enough room the inset is only recorded, and the layout is left unchanged.
                if (bottomSpace >= gestureInset) {
                    snackbarManager.appliedGestureInset = gestureInset;
                    return;
                }
                ViewGroup.LayoutParams layoutParams = snackbarManager.view.getLayoutParams();
                // Without margin params it only logs, leaving appliedGestureInset unchanged and
                // the view where it is.
                if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                    Log.w(SnackbarManager.TAG, "Unable to apply gesture inset because layout params are not MarginLayoutParams");
                    return;
                }
                snackbarManager.appliedGestureInset = snackbarManager.gestureInset;
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                // The margin grows by the shortfall: with an inset of 80 and 50 of space below, 30
                // is added to the existing bottom margin.
                marginLayoutParams.bottomMargin = (snackbarManager.appliedGestureInset - bottomSpace) + marginLayoutParams.bottomMargin;
                snackbarManager.view.requestLayout();
                return;
            }
            case 1:
                snackbarManager.dismissView();
                return;
            default: {
                BaseTransientBottomBar$SnackbarBaseLayout snackbarLayout = snackbarManager.view;
                if (snackbarLayout != null) {
                    // Visibility is set only while the view has a parent, but the animation that
                    // follows starts either way.
                    if (snackbarLayout.getParent() != null) {
                        snackbarManager.view.setVisibility(0);
                    }
                    // Animation mode 1 runs alpha from 0 to 1 and scale from 0.8 to 1 together
                    // over animationDuration; any other mode slides the view up.
                    if (snackbarManager.view.getAnimationMode() == 1) {
                        ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                        fadeAnimator.setInterpolator(snackbarManager.fadeInInterpolator);
                        fadeAnimator.addUpdateListener(new SnackbarUpdateListener(snackbarManager, 0));
                        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1.0f);
                        scaleAnimator.setInterpolator(snackbarManager.fadeOutInterpolator);
                        scaleAnimator.addUpdateListener(new SnackbarUpdateListener(snackbarManager, 1));
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(fadeAnimator, scaleAnimator);
                        animatorSet.setDuration(snackbarManager.animationDuration);
                        animatorSet.addListener(new SnackbarAnimatorListener(snackbarManager, 3));
                        animatorSet.start();
                        return;
                    }
                    // The slide starts one view height plus the bottom margin below the resting
                    // place: height 120 with margin 30 gives a start translation of 150, animated
                    // down to 0.
                    int slideHeight = snackbarManager.view.getHeight();
                    ViewGroup.LayoutParams slideLayoutParams = snackbarManager.view.getLayoutParams();
                    if (slideLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                        slideHeight += ((ViewGroup.MarginLayoutParams) slideLayoutParams).bottomMargin;
                    }
                    snackbarManager.view.setTranslationY((float) slideHeight);
                    ValueAnimator valueAnimator = new ValueAnimator();
                    valueAnimator.setIntValues(slideHeight, 0);
                    valueAnimator.setInterpolator(snackbarManager.slideInterpolator);
                    valueAnimator.setDuration(snackbarManager.slideOutDuration);
                    valueAnimator.addListener(new SnackbarAnimatorListener(snackbarManager, 1));
                    valueAnimator.addUpdateListener(new SnackbarUpdateListener(snackbarManager, 2));
                    valueAnimator.start();
                    return;
                }
                return;
            }
        }
    }
}
