/*
 * Concrete TrieNodeIterator that passes its starting node and step array to the superclass.
 */
package unnamed;

public final class ShapeAppearanceHolder extends TrieNodeIterator {
    public ShapeAppearanceHolder(HamtNode node, TrieIteratorStep[] steps) {
        super(node, steps);
    }
}
