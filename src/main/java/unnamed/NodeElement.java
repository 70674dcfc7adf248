/*
 * Element that builds and updates a HandleNode carrying a LambdaAdapter2. create makes a node with
 * the adapter, update puts the current adapter into an existing node and refreshes it, and
 * equality and hash follow the adapter's identity.
 */
package unnamed;

public final class NodeElement extends BoundsSpec {
    public final LambdaAdapter2 adapter;

    @Override
    public final DelegatingNode create() {
        HandleNode node = new HandleNode();
        node.adapter = this.adapter;
        return node;
    }

    @Override
    public final void update(DelegatingNode node) {
        HandleNode node2 = (HandleNode) node;
        node2.adapter = this.adapter;
        FocusTraversalUtils.refreshNode(node2);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof NodeElement && this.adapter == ((NodeElement) obj).adapter);
    }

    @Override
    public final int hashCode() {
        return this.adapter.hashCode();
    }

    public NodeElement(LambdaAdapter2 lambdaAdapter2) {
        this.adapter = lambdaAdapter2;
    }
}
