/*
 * Element spec that creates or updates a ScrollingNode tied to one ScrollStateHolder, always in
 * vertical mode. Equality and hash code depend only on source, so two factories for the same
 * holder count as equal. createNode and updateNode make the same two assignments.
 */
package unnamed;

public final class NodeFactory extends BoundsSpec {
    public final ScrollStateHolder source;

    public NodeFactory(ScrollStateHolder groupState) {
        this.source = groupState;
    }

    @Override
    public final ElementNode createNode() {
        ScrollingNode vNode = new ScrollingNode();
        vNode.scrollState = this.source;
        vNode.vertical = true;
        return vNode;
    }

    @Override
    public final void updateNode(ElementNode node) {
        // Repeating createNode's assignments leaves an existing node in the same state as a newly
        // created one.
        ScrollingNode vNode = (ScrollingNode) node;
        vNode.scrollState = this.source;
        vNode.vertical = true;
    }

    @Override
    public final boolean equals(Object element) {
        if (!(element instanceof NodeFactory)) return false;
        return IntrinsicsJvm.areEqual(this.source, ((NodeFactory) element).source) && true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true) + ProcessUtils.hashIntBoolean(this.source.hashCode() * 31, 31, false);
    }
}
