/*
 * Watches a view's window insets and animates changes between dispatches. When an inset type grows
 * or shrinks, it starts a ValueAnimator that drives an InsetsAnimationSpec across the change.
 * previousInsets holds the last insets seen and is updated on most paths, so each dispatch is
 * compared with the one before it. Every path returns the result of InsetsDispatcher.dispatch.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import java.util.Objects;
import java.util.WeakHashMap;

public final class InsetsAnimationListener implements View.OnApplyWindowInsetsListener {
    public final InsetsAnimationCallback callback;
    public InsetsHolder previousInsets;

    public InsetsAnimationListener(View view, InsetsAnimationCallback callback) {
        InsetsHolder insets;
        this.callback = callback;
        WeakHashMap weakHashMap = ViewCompatState.transitionNames;
        InsetsHolder wrap = WindowInsetsUtils.getRootInsets(view);
        if (wrap != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            // The root insets are rebuilt with the builder that matches the SDK level (34+, 31+,
            // 30+, otherwise the API 29 builder) to give the first comparison a baseline.
            insets = (sdkInt >= 34 ? new InsetsApi30Compat(wrap) : sdkInt >= 31 ? new WindowInsetsCompatImpl(wrap) : sdkInt >= 30 ? new WindowInsetsBuilder(wrap) : new WindowInsetsBuilderImpl29(wrap)).build();
        } else {
            insets = null;
        }
        this.previousInsets = insets;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        if (view.isLaidOut()) {
            InsetsHolder wrap = InsetsHolder.wrap(view, windowInsets);
            InsetsCompatStore insetsCompatStore = wrap.store;
            InsetsHolder insetsHolder = this.previousInsets;
            if (insetsHolder == null) {
                WeakHashMap weakHashMap = ViewCompatState.transitionNames;
                insetsHolder = WindowInsetsUtils.getRootInsets(view);
            }
            this.previousInsets = insetsHolder;
            // With no earlier insets and no root insets, nothing can be compared, so the new
            // insets become the baseline and no animation starts.
            if (insetsHolder == null) {
                this.previousInsets = wrap;
                return InsetsDispatcher.dispatch(view, windowInsets);
            }
            InsetsAnimationCallback currentCallback = InsetsDispatcher.getAnimationState(view);
            // If the view's animation state already holds exactly these insets, dispatch goes
            // ahead without a new animation and without updating previousInsets.
            if (currentCallback == null || !Objects.equals((InsetsHolder) currentCallback.lastInsets, wrap)) {
                int[] iArr = new int[1];
                int[] iArr2 = new int[1];
                InsetsHolder insetsHolder2 = this.previousInsets;
                // Sort the changed inset types into those that grew and those that shrank.
                for (int i = 1; i <= 512; i <<= 1) {
                    InsetsCompat fc = insetsCompatStore.getInsets(i);
                    InsetsCompat fc2 = insetsHolder2.store.getInsets(i);
                    int i2 = fc.left;
                    int i3 = fc.bottom;
                    int i4 = fc.right;
                    int i5 = fc.top;
                    int i6 = fc2.left;
                    int i7 = fc2.bottom;
                    int i8 = fc2.right;
                    int i9 = fc2.top;
                    // z means the new insets exceed the old on some side, and the second test
                    // means they fall below on some side; a type is recorded only if it moved one
                    // way. For example, old bottom 0 and new bottom 300 with other sides equal
                    // sets the bit in iArr, while a type that grew on one side and shrank on
                    // another lands in neither array.
                    boolean z = !(i2 <= i6 && i5 <= i9 && i4 <= i8 && i3 <= i7);
                    if (z != !(i2 >= i6 && i5 >= i9 && i4 >= i8 && i3 >= i7)) {
                        if (z) {
                            iArr[0] = iArr[0] | i;
                        } else {
                            iArr2[0] = iArr2[0] | i;
                        }
                    }
                }
                int i10 = iArr[0];
                int i11 = iArr2[0];
                int i12 = i10 | i11;
                // No type changed in a single direction, so the insets are only recorded.
                if (i12 == 0) {
                    this.previousInsets = wrap;
                    return InsetsDispatcher.dispatch(view, windowInsets);
                }
                // Type bit 8 takes priority for the interpolator, followed by the bits in 519; bit
                // 8 also chooses 160 ms over 250 ms.
                Interpolator interpolator = (i10 & 8) != 0 ? InsetsDispatcher.imeShow : (i11 & 8) != 0 ? InsetsDispatcher.imeHide : (i10 & 519) != 0 ? InsetsDispatcher.systemShow : (i11 & 519) != 0 ? InsetsDispatcher.systemHide : null;
                InsetsAnimationSpec animation = new InsetsAnimationSpec(i12, interpolator, (i12 & 8) != 0 ? 160L : 250L);
                animation.controller.setProgress(0.0f);
                ValueAnimator duration = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(animation.controller.getDuration());
                InsetsCompat fc3 = insetsCompatStore.getInsets(i12);
                InsetsCompat fc4 = insetsHolder2.store.getInsets(i12);
                // On each side, the smaller and the larger of the old and new values for all
                // changed types become the two bounds given to MotionSpec.
                InsetsCompat of = InsetsCompat.of(Math.min(fc3.left, fc4.left), Math.min(fc3.top, fc4.top), Math.min(fc3.right, fc4.right), Math.min(fc3.bottom, fc4.bottom));
                InsetsCompat of2 = InsetsCompat.of(Math.max(fc3.left, fc4.left), Math.max(fc3.top, fc4.top), Math.max(fc3.right, fc4.right), Math.max(fc3.bottom, fc4.bottom));
                MotionSpec motionSpec = new MotionSpec(16, of, of2);
                InsetsDispatcher.prepare(view, animation, wrap, false);
                duration.addUpdateListener(new InsetsUpdateListener(animation, wrap, insetsHolder2, i12, view));
                duration.addListener(new InsetsAnimatorListener(animation, view));
                // The animator is handed to PreDrawRunnable for the next draw, after prepare has
                // run and both listeners are attached.
                OneShotDraw.runOnNextDraw(view, new PreDrawRunnable(view, animation, motionSpec, duration, 1));
                this.previousInsets = wrap;
                return InsetsDispatcher.dispatch(view, windowInsets);
            }
            return InsetsDispatcher.dispatch(view, windowInsets);
        }
        // A view that is not laid out yet only records the insets, so no animation starts until
        // after layout.
        this.previousInsets = InsetsHolder.wrap(view, windowInsets);
        return InsetsDispatcher.dispatch(view, windowInsets);
    }
}
