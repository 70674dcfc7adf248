/*
 * A node element holding a NodeValue. It creates a ValueNode carrying the value, and on update it
 * pushes a changed value into the existing node. equals and hashCode depend only on the value, so
 * two elements with equal values compare equal.
 */
package unnamed;

final class ValueElement extends BoundsSpec {
    public final NodeValue value;

    public ValueElement(NodeValue value) {
        this.value = value;
    }

    @Override // unnamed.BoundsSpec
    public final DelegatingNode create() {
        return new ValueNode(this.value);
    }

    @Override // unnamed.BoundsSpec
    public final void update(DelegatingNode delegatingNode) {
        // The cast holds as long as the node is one that create made.
        ValueNode node = (ValueNode) delegatingNode;
        NodeValue current = node.value;
        NodeValue updated = this.value;
        // An equal value means no work, so onValueChanged runs only on a real change, after the
        // new value is stored.
        if (Intrinsics.areEqual(updated, current)) {
            return;
        }
        node.value = updated;
        node.onValueChanged();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValueElement)) {
            return false;
        }
        return Intrinsics.areEqual(((ValueElement) other).value, this.value);
    }

    @Override
    public final int hashCode() {
        // The value must be non-null, because its hashCode is called directly.
        return this.value.hashCode();
    }
}
