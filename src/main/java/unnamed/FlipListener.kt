package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Calls onFlipped when the passcode lock icon's flip animation ends; kind 0 is the passcode edit
 * screen.
 */
class FlipListener(val kind: Int, val onFlipped: () -> Any?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onFlipped()
    }
}
