/*
 * Ties a toggleable callback to a lifecycle. The callback is enabled on start and disabled on
 * stop. On destroy it is removed and this observer unregisters itself from the transition handler.
 * close() does the same unregistering but leaves the callback untouched.
 */
package unnamed;

import androidx.lifecycle.Lifecycle$Event;

public final class LifecycleBoundObserver implements LifecycleEventObserver, AutoCloseable {

    public final ToggleableCallback controller;
    public final TransitionHandler registry;

    public LifecycleBoundObserver(
            ToggleableCallback controller, OnBackPressedDispatcher registry, TransitionHandler transition) {
        this.controller = controller;
        this.registry = transition;
    }

    @Override
    public void close() {
        registry.onExit(this);
    }

    @Override
    public void onStateChanged(ConfigSource source, Lifecycle$Event event) {
        if (event == Lifecycle$Event.ON_START) {
            controller.setEnabled(true);
        } else if (event == Lifecycle$Event.ON_STOP) {
            controller.setEnabled(false);
        }

        // This is a separate check, not part of the else-if chain, so destroy handling runs
        // regardless of the enable logic above it.
        if (event == Lifecycle$Event.ON_DESTROY) {
            controller.remove();
            registry.onExit(this);
        }
    }
}
