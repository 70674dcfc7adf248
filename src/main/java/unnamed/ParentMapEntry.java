/*
 * Map entry handed out by a builder iterator. It keeps its own copy of the value, and on setValue
 * writes the value into the builder behind the parent iterator, then records the builder's
 * modification count in that iterator.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mutable map entry whose setValue writes through to the builder behind the parent iterator.
 */
public final class ParentMapEntry extends AbstractMapEntry implements MutableEntry {

    /**
     * Local copy returned by getValue; setValue updates it even when the key is no longer in the
     * builder.
     */
    public Object value;
    public final NodeIterator parentIterator;

    public ParentMapEntry(NodeIterator parentIterator, Object key, Object value) {
        Intrinsics.checkNotNullParameter(parentIterator, "parentIterator");
        super(1, key, value);
        this.parentIterator = parentIterator;
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    /**
     * Stores the new value, puts it into the builder and keeps the iterator in step with the builder.
     */
    @Override
    public Object setValue(Object newValue) {
        Object oldValue = value;
        value = newValue;
        PersistentHashMapBuilderIterator builderIter = (PersistentHashMapBuilderIterator) parentIterator.iterator;
        PersistentHashMapBuilder builder = builderIter.builder;
        Object key = this.key;
        // If the key has left the builder, only the local value changes: the builder is not
        // written and expectedModCount is not updated.
        if (!builder.containsKey(key)) {
            return oldValue;
        }
        if (builderIter.canRemove) {
            if (!builderIter.canRemove) {
                throw new NoSuchElementException();
            }
            // The key at the iterator's current trie position is read before the put. Afterwards
            // that key and its hash (0 for null) are passed to removeFromNode, starting from the
            // builder's root.
            TrieIteratorStep step = ((TrieIteratorStep[]) builderIter.path)[builderIter.index];
            Object currentEntryKey = step.buffer[step.bufferIndex];
            builder.put(key, newValue);
            int keyHash = currentEntryKey != null ? currentEntryKey.hashCode() : 0;
            builderIter.removeFromNode(keyHash, builder.root, currentEntryKey, 0, 0, false);
        } else {
            builder.put(key, newValue);
        }
        // Recording the builder's modCount after the put makes the iterator's expected count match
        // the write done here.
        builderIter.expectedModCount = builder.modCount;
        return oldValue;
    }
}
