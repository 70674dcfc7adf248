/*
 * Writes each float produced by a `ValueAnimator` onto the owner's end icon view. Kind 0 drives
 * its alpha, and any other kind drives its X and Y scale together.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Animator animation listener.
 */
public final class AnimatorUpdateAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final ClearTextEndIconDelegate owner;

    public AnimatorUpdateAdapter(final ClearTextEndIconDelegate owner, final int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0: {
                final ClearTextEndIconDelegate clearTextEndIconDelegate = this.owner;
                // The cast needs the animator to produce `Float` values, as a float animator does;
                // any other type throws `ClassCastException`.
                final float floatValue = (float)valueAnimator.getAnimatedValue();
                clearTextEndIconDelegate.endIconView.setAlpha(floatValue);
                break;
            }
            default: {
                final ClearTextEndIconDelegate clearTextEndIconDelegate = this.owner;
                final float floatValue = (float)valueAnimator.getAnimatedValue();
                final View endIconView = clearTextEndIconDelegate.endIconView;
                // The same value on both axes keeps the icon's proportions; for example, 0.5
                // halves its width and height.
                endIconView.setScaleX(floatValue);
                endIconView.setScaleY(floatValue);
                break;
            }
        }
    }
}
