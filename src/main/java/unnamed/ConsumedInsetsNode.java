/*
 * Node that exposes consumed window insets under a fixed provider key. Starting unregisters under
 * that key, recomputes consumedInsets from parentInsets through the subclass's consume, and
 * registers again. Stopping resets consumedInsets to parentInsets before registering. Resetting
 * returns parentInsets to ZERO.
 */
package unnamed;

public abstract class ConsumedInsetsNode
        extends DelegatingNode
        implements DragTargetProvider {
    public InsetsValue parentInsets = InsetsFactory.ZERO;

    /**
     * Field initializers run in order, so this starts as ZERO, the value parentInsets holds at
     * construction.
     */
    public InsetsValue consumedInsets = parentInsets;

    @Override
    public final Object getKey() {
        return "androidx.compose.foundation.layout.ConsumedInsetsProvider";
    }

    @Override
    public void onStart() {
        LoginEntityStore.unregister(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new ConsumedInsetsAction(this, 1));
        updateConsumedInsets();
    }

    @Override
    public void onStop() {
        consumedInsets = parentInsets;
        LoginEntityStore.register(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new ConsumedInsetsAction(this, 0));
    }

    @Override
    public final void onReset() {
        parentInsets = InsetsFactory.ZERO;
    }

    public abstract InsetsValue consume(InsetsValue insets);

    /**
     * Rebuilds from the current parentInsets each time, so parentInsets must be set before this
     * call; re-registration follows so the new value is published.
     */
    public void updateConsumedInsets() {
        consumedInsets = consume(parentInsets);
        LoginEntityStore.register(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new ConsumedInsetsAction(this, 0));
    }
}
