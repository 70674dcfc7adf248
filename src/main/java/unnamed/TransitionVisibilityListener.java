/*
 * Keeps a view's transition visibility in step with a running animator and transition, and
 * suppresses layout on the view's parent meanwhile. The constructor records the parent and
 * suppresses it at once. A forward end applies the target visibility unless cancelled, then lifts
 * suppression. A reverse start makes the view visible. Transition pause and resume lift and
 * restore suppression while switching visibility. suppressLayout tracks layoutSuppressed so the
 * parent is told only on an actual change.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;

/**
 * Transition listener that sets the view's transition visibility during a transition and
 * suppresses the parent's layout while the transition runs.
 */
public final class TransitionVisibilityListener extends AnimatorListenerAdapter implements TransitionListener {

    public final View view;
    public final ViewGroup parent;
    /**
     * Visibility applied when the animation finishes forward or the transition pauses; 0
     * (View.VISIBLE) is used while it runs.
     */
    public final int visibility;
    /**
     * Mirrors the last value sent to the parent, so repeated calls with the same value are
     * ignored.
     */
    public boolean layoutSuppressed;
    public boolean cancelled = false;
    /**
     * Set to true by the only constructor; every suppressLayout call checks it.
     */
    public final boolean suppressAllowed;

    public TransitionVisibilityListener(View view, int visibility) {
        this.view = view;
        this.visibility = visibility;
        // The parent is captured now. For a view with no parent it is null, and every parent
        // update is then skipped.
        this.parent = (ViewGroup) view.getParent();
        suppressAllowed = true;
        suppressLayout(true);
    }

    @Override
    public final void onAnimationStart(Animator animator) {}

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    /** Changes view's transition visibility if it hasn't been cancelled, and unsuppresses layout. */
    private void finalizeTransition() {
        if (!cancelled) {
            ViewUtilsBase impl = ViewUtils.impl;
            view.setTransitionVisibility(visibility);
            if (parent != null) {
                parent.invalidate();
            }
        }
        suppressLayout(false);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Only records the cancel. Animator still delivers the end callback, and
        // finalizeTransition then skips the visibility change but still lifts suppression.
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        finalizeTransition();
    }

    @Override
    public final void onAnimationStart(Animator animator, boolean isReverse) {
        // When played in reverse, the view starts visible (0 is View.VISIBLE) and the parent is
        // redrawn.
        if (isReverse) {
            ViewUtilsBase impl = ViewUtils.impl;
            view.setTransitionVisibility(0);
            if (parent != null) {
                parent.invalidate();
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        // Only a forward run's end applies the target visibility and lifts suppression.
        if (!isReverse) {
            finalizeTransition();
        }
    }

    @Override
    public final void onTransitionStart(Transition transition) {}

    @Override
    public final void onTransitionEnd(Transition transition) {
        transition.C(this);
    }

    @Override
    public final void onTransitionCancel(Transition transition) {}

    @Override
    public final void onTransitionPause() {
        // Pausing shows the final state by releasing layout and applying the target visibility;
        // onTransitionResume undoes both.
        suppressLayout(false);
        if (!cancelled) {
            ViewUtilsBase impl = ViewUtils.impl;
            view.setTransitionVisibility(visibility);
        }
    }

    @Override
    public final void onTransitionResume() {
        suppressLayout(true);
        if (!cancelled) {
            ViewUtilsBase impl = ViewUtils.impl;
            view.setTransitionVisibility(0);
        }
    }

    /** Suppresses the parent's layout so descendants are not measured. */
    public final void suppressLayout(boolean suppress) {
        // Does nothing when the state would not change or there is no parent. layoutSuppressed is
        // updated only when the parent is actually told.
        if (suppressAllowed && layoutSuppressed != suppress) {
            if (parent != null) {
                layoutSuppressed = suppress;
                parent.suppressLayout(suppress);
            }
        }
    }
}
