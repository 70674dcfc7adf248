/*
 * Drives one property of the snackbar's view from each ValueAnimator frame. The type code given at
 * construction picks the property: 0 sets alpha, 1 sets the same scale on X and Y, and 2 or any
 * other value sets the vertical translation.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int animationType;
    public final SnackbarController target;

    public AnimatorUpdateHandler(SnackbarController snackbar, int type) {
        this.animationType = type;
        this.target = snackbar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Types 0 and 1 unbox the animated value as Float, while the other types unbox it as
        // Integer. An animator built for the other value kind fails here with ClassCastException
        // on its first frame.
        switch (this.animationType) {
            case 0:
                float alpha = (Float) animation.getAnimatedValue();
                this.target.view.setAlpha(alpha);
                break;
            case 1:

                float scale = (Float) animation.getAnimatedValue();
                this.target.view.setScaleX(scale);
                this.target.view.setScaleY(scale);
                break;
            case 2:

                int translateY = (Integer) animation.getAnimatedValue();

                this.target.view.setTranslationY(translateY);

                break;
            default:
                int translateY2 = (Integer) animation.getAnimatedValue();

                this.target.view.setTranslationY(translateY2);
        }
    }
}
