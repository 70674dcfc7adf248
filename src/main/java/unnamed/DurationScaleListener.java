package unnamed;

import android.animation.ValueAnimator;

/**
 * Forwards the platform's animator duration-scale changes into the durationScale field of the
 * AnimationScaleHandler held by the given DatabaseOpener, so later reads see the latest scale.
 */
public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final DatabaseOpener animatorHolder;

    public DurationScaleListener(DatabaseOpener databaseOpener) {
        this.animatorHolder = databaseOpener;
    }

    @Override
    public final void onChanged(float scale) {
        ((AnimationScaleHandler) this.animatorHolder.handler).durationScale = scale;
    }
}
