/*
 * Carries a DbHolder animator and binds it to a DisappearingItemsNode. create makes a node holding
 * the animator, update moves an attached node to a different animator, and equals and hashCode
 * depend on the animator alone.
 */
package unnamed;

final class DisplayingDisappearingItemsElement extends BoundsSpec {

    public final DbHolder animator;

    public DisplayingDisappearingItemsElement(DbHolder animator) {
        this.animator = animator;
    }

    /**
     * Sets only node.animator; the animator's displayNode link is set by the swap in update, not
     * here.
     */
    @Override
    public final p83 create() {
        DisappearingItemsNode node = new DisappearingItemsNode();
        node.animator = this.animator;
        return node;
    }

    @Override
    public final void update(p83 baseNode) {
        DisappearingItemsNode node = (DisappearingItemsNode) baseNode;
        DbHolder newAnimator = this.animator;
        // Swap the animator only while the node is attached.
        if (!qe2.a(node.animator, newAnimator) && node.node.isAttached) {
            DbHolder oldAnimator = node.animator;
            // The old animator is reset and its displayNode cleared before the new one is linked,
            // so the old animator no longer refers to this node. On a detached node the animator
            // stays unchanged.
            oldAnimator.reset();
            oldAnimator.displayNode = null;
            node.animator = newAnimator;
            newAnimator.displayNode = node;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayingDisappearingItemsElement)) {
            return false;
        }
        DisplayingDisappearingItemsElement other = (DisplayingDisappearingItemsElement) obj;
        return qe2.a(this.animator, other.animator);
    }

    @Override
    public final int hashCode() {
        return this.animator.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayingDisappearingItemsElement(animator=" + this.animator + ")";
    }
}
