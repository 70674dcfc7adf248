/*
 * Mutable holder grouping an animator, its transition, a window id, a view, a name and a snapshot,
 * with no behavior of its own.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

import androidx.transition.Transition;

public final class TransitionHolder {
    public Animator transitionAnimator;
    public Transition transition;
    public WindowId windowId;
    public View view;
    public String name;
    public TransitionSnapshot transitionInfo;
}
