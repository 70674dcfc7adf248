/*
 * Carries a component key into a node. create builds a fresh node that holds the key, and update
 * overwrites the key of an existing node, so a reused node ends up with the latest element's key.
 * Equality and hash depend only on the key.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class ComponentKeyElement extends BoundsSpec {
    public final ComponentKey source;

    public ComponentKeyElement(ComponentKey source) {
        this.source = source;
    }

    @Override
    public ElementNode create() {
        ComponentKeyNode node = new ComponentKeyNode();
        node.componentKey = source;
        return node;
    }

    @Override
    public void update(ElementNode elementNode) {
        // The cast assumes the node came from create; any other node type throws
        // ClassCastException.
        ComponentKeyNode node = (ComponentKeyNode) elementNode;
        node.componentKey = source;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ComponentKeyElement
               && Intrinsics.areEqual(source, ((ComponentKeyElement) obj).source);
    }

    @Override
    public int hashCode() {
        return source.hashCode();
    }
}
