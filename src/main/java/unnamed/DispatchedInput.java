/*
 * Detaches an input from its InputDispatcher and, if that dispatcher is enabled and this input is
 * the processor's active one at priority -1, ends the pending gesture. It clears the processor's
 * active slot, then cancels the callback's owner or runs the back-press fallback, and finally
 * passes EventState.IDLE to the processor's state.
 */
package unnamed;

abstract public class DispatchedInput {
    public final void dispose() {
        InputDispatcher dispatcher = this.dispatcher;
        if (dispatcher == null) {
            throw new IllegalStateException("This input is not added to any dispatcher.");
        }

        dispatcher.notifyRemoved(this, null);

        if (dispatcher.enabled) {
            // When this input is the active one, cancel its callback or run the fallback.
            EventProcessor manager = dispatcher.processor;
            FallbackHolder fallbackCallback = dispatcher.fallback;
            if (equals(manager.activeInput) && -1 == manager.activePriority) {
                EventCallback callback = manager.activeCallback;
                if (callback == null) {
                    callback = manager.findCallback(-1);
                }
                manager.activeCallback = null;
                manager.activePriority = 0;
                manager.activeInput = null;

                if (callback == null) {
                    ((OnBackPressedDispatcher) fallbackCallback.target).fallbackOnBackPressed.run();
                } else {
                    callback.owner.onCancelled();
                }
                kotlinx.coroutines.flow.d0 state = manager.state;
                state.k(null, EventState.IDLE);
            }
        }
        // Reached on every dispose that does not throw, whether or not the dispatcher was enabled.
        active = false;
    }

    public boolean active;
    public void onDispatchChanged(boolean active) {}
    public InputDispatcher dispatcher;
}
