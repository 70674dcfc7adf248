/*
 * Final TrieNodeIterator subclass that only forwards the map and step array to its parent.
 */
package unnamed;

public final class TrieNodeIteratorImpl extends TrieNodeIterator {
    public TrieNodeIteratorImpl(TrieMap map, TrieIteratorStep[] steps) {
        super(map, steps);
    }
}
