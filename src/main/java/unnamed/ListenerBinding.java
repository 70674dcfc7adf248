/*
 * Pairs a TransitionHandler with a LifecycleEventDispatcher and registers the dispatcher through
 * onEnter as soon as the binding is constructed.
 */
package unnamed;

public final class ListenerBinding {
    public LifecycleEventDispatcher listener;
    public final TransitionHandler registry;

    public ListenerBinding(TransitionHandler lifecycleRegistry, LifecycleEventDispatcher lifecycleEventObserver) {
        this.registry = lifecycleRegistry;
        this.listener = lifecycleEventObserver;
        lifecycleRegistry.onEnter(lifecycleEventObserver);
    }
}
