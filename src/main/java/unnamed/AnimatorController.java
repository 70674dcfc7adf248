/*
 * Stateless singleton that plays an AnimatorSet backwards or jumps it to a given play-time
 * position, rejecting a null set through NullChecks first.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorController {
    public static final AnimatorController INSTANCE = new AnimatorController();

    public final void reverse(AnimatorSet set) {
        NullChecks.checkParameter(set, "animatorSet");
        set.reverse();
    }

    public final void seek(AnimatorSet set, long position) {
        NullChecks.checkParameter(set, "animatorSet");
        set.setCurrentPlayTime(position);
    }
}
