/*
 * Supplies a FocusNode tied to one FocusTarget. create builds a fresh node holding the key, while
 * update reassigns the key on an existing node and then invalidates it. Two adapters are equal
 * only when they hold the same key instance.
 */
package unnamed;

public final class DelegateAdapter extends BoundsSpec {

    public final FocusTarget key;

    public DelegateAdapter(FocusTarget key) {
        this.key = key;
    }

    @Override
    public final DelegatingNode create() {
        FocusNode focusNode = new FocusNode();
        focusNode.focusTarget = this.key;
        return focusNode;
    }

    @Override
    public final void update(DelegatingNode delegatingNode) {
        FocusNode focusNode = (FocusNode) delegatingNode;
        focusNode.focusTarget = this.key;
        // The invalidation comes after the key is reassigned, so any recheck the node goes through
        // sees the new target.
        FocusTraversalUtils.invalidateFocusNode(focusNode);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DelegateAdapter) && this.key == ((DelegateAdapter) obj).key;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
