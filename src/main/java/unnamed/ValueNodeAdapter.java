/*
 * Adapter that creates a ValueNode holding a ComponentKey. On update it moves its key into the
 * existing node, invalidating the node only when qe2.a reports the keys differ. Equality and hash
 * come from the key alone, so adapters with equal keys compare equal.
 */
package unnamed;

final class ValueNodeAdapter extends BoundsSpec {
    public final ComponentKey value;

    public ValueNodeAdapter(ComponentKey value) {
        this.value = value;
    }

    @Override
    public final p83 createNode() {
        ValueNode node = new ValueNode();
        node.key = this.value;
        return node;
    }

    @Override
    public final void updateNode(p83 p) {
        ValueNode node = (ValueNode) p;
        ComponentKey oldKey = node.key;
        ComponentKey newKey = this.value;
        if (!qe2.a(newKey, oldKey)) {
            node.key = newKey;
            node.invalidate();
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValueNodeAdapter)) {
            return false;
        }
        return qe2.a(((ValueNodeAdapter) o).value, this.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
