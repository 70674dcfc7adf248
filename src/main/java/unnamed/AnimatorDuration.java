/*
 * Returns an AnimatorSet's total duration through a shared singleton, after checking the set
 * parameter.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorDuration {
    public static final AnimatorDuration INSTANCE = new AnimatorDuration();

    public final long totalDuration(AnimatorSet animatorSet) {
        Checks.checkParameter(animatorSet, "animatorSet");
        return animatorSet.getTotalDuration();
    }
}
