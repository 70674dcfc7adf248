/*
 * Forwards remember callbacks to the wrapped holder: being remembered and being forgotten both
 * call holder.x(), and abandonment does nothing.
 */
package unnamed;

public final class RememberObserverAdapter implements ContextHolderRef {
    public final androidx.compose.runtime.a holder;

    public RememberObserverAdapter(androidx.compose.runtime.a holder) {
        this.holder = holder;
    }

    @Override // unnamed.ContextHolderRef
    public final void onAbandoned() {
    }

    @Override // unnamed.ContextHolderRef
    public final void onForgotten() {
        this.holder.x();
    }

    @Override // unnamed.ContextHolderRef
    public final void onRemembered() {
        this.holder.x();
    }
}
