package unnamed;

import androidx.lifecycle.Lifecycle$Event;
import androidx.lifecycle.Lifecycle$State;

public final class StateAwareObserver {
    public StateEventObserver observer;
    public Lifecycle$State state;

    /**
     * state must be set before the first event, because compareTo with null throws.
     */
    public final void dispatchEvent(ConfigSource source, Lifecycle$Event event) {
        Lifecycle$State inputState = event.getTargetState();
        Lifecycle$State currentState = state;
        // While the observer is notified, the lower of the two states is held
        Lifecycle$State chosenState = (inputState.compareTo(currentState) < 0) ? inputState : currentState;
        state = chosenState;
        observer.onStateChanged(source, event);
        // The event's target is stored afterwards, whether it is lower or higher than before.
        state = inputState;
    }
}
