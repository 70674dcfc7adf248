/*
 * Listener that, when d is called for a transition, removes that transition from the list
 * runningTransitions keeps for the runner's container and then calls transition.C with itself.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.transition.Transition;

import java.util.ArrayList;

public final class TransitionEndListener extends BaseTransitionListener {

    public final TransitionRunner sceneRoot;
    public final TransitionMap runningTransitions;

    public TransitionEndListener(TransitionRunner transitionRunner, TransitionMap transitionMap) {
        this.sceneRoot = transitionRunner;
        this.runningTransitions = transitionMap;
    }

    @Override
    public final void d(Transition transition) {
        // runningTransitions must already hold a list under this container; a missing entry gives
        // null from get and the remove call throws.
        ViewGroup container = this.sceneRoot.container;
        ((ArrayList) this.runningTransitions.get(container)).remove(transition);
        transition.C(this);
    }
}
