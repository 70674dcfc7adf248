/*
 * Tracks one node's active flag and keeps a shared LiveData count of active nodes, calling
 * onActive when the count rises from zero and onInactive when it falls back to zero. Subclasses
 * must supply isReady; onInputEvent and onActivate default to doing nothing.
 */
package unnamed;

public abstract class ActivatableNode {
    public boolean active;
    public final LiveData counter;
    public int order = -1;
    public final Callback3 listener;

    public ActivatableNode(LiveData liveData, Callback3 callback3) {
        this.counter = liveData;
        this.listener = callback3;
    }

    /**
     * Does nothing when the state is unchanged, so the count moves by one per real change. A
     * nested call made while another is signalling only updates the count, and the outer loop
     * signals it. Example: count 0, activate, delta 1, previousCount 0, count becomes 1, and
     * onActive runs.
     */
    public final void setActive(boolean newActiveState) {
        if (newActiveState != this.active) {
            this.active = newActiveState;
            int delta = newActiveState ? 1 : -1;
            LiveData liveData = this.counter;
            int previousCount = liveData.count;
            liveData.count = delta + previousCount;
            if (!liveData.dispatching) {
                liveData.dispatching = true;
                // Re-read the count until it stops changing, signalling each move from 0 to
                // more (onActive) and from more to 0 (onInactive)
                while (true) {
                    int currentCount;
                    try {
                        currentCount = liveData.count;
                        if (previousCount == 0 && currentCount > 0) {
                            liveData.onActive();
                        } else if (previousCount > 0 && currentCount == 0) {
                            liveData.onInactive();
                        }
                    }
                    catch (Throwable throwable) {
                        // Clears the flag before rethrowing so a later setActive can signal again.
                        liveData.dispatching = false;
                        throw throwable;
                    }
                    if (previousCount == currentCount) {
                        liveData.dispatching = false;
                        break;
                    }
                    previousCount = currentCount;
                }
            }
            // Only a node that is now active is handed to dispatch.
            if (this.active) {
                liveData.dispatch(this);
            }
        }
    }

    public abstract boolean isReady();

    public boolean onInputEvent(ConfigSource configSource) {
        return false;
    }

    public void onActivate() {
    }
}
