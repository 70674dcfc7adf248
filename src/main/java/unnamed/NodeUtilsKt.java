/*
 * Node helpers: a plain long equality test, and a layer invalidation that is skipped while the
 * draw node is not attached.
 */
package unnamed;

public abstract class NodeUtilsKt {
    public static final boolean areEqualLongs(final long n, final long n2) {
        return n == n2;
    }

    public static final void invalidateIfAttached(final DrawNode drawNode) {
        if (((ModifierNode) drawNode).node.attached) {
            FocusTraversal.requireCoordinator(drawNode, 1).invalidateLayer();
        }
    }
}
