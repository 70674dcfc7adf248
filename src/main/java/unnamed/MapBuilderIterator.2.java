/*
 * Fail-fast iterator over the hash trie held by a MapWrapper builder that also supports remove().
 * next() records the key under the cursor, and remove() deletes that key through the builder.
 * Because deletion can reshape the trie, remove() then walks again from the new root by the hash
 * of the key that was next and rebuilds each TrieIteratorStep in path. The hash shift grows by 5
 * per level, and below the hash range keys sit in nodes scanned linearly. expectedModCount is
 * resynced after the iterator's own removals, so only outside changes raise
 * ConcurrentModificationException.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public class MapBuilderIterator extends TrieNodeIterator {
    public final MapWrapper builder;
    public Object lastKey;
    /**
     * Set by next() and cleared by remove(), so remove() can succeed at most once per next().
     */
    public boolean canRemove;
    public int expectedModCount;

    public MapBuilderIterator(MapWrapper mapWrapper, TrieIteratorStep[] trieIteratorSteps) {
        super(mapWrapper.node, trieIteratorSteps);
        Intrinsics.checkNotNullParameter(mapWrapper, "builder");
        this.builder = mapWrapper;
        this.expectedModCount = mapWrapper.modCount;
    }

    /**
     * Walks from hamtNode down to key, pointing path[pathIndex] and deeper steps at the buffers
     * met on the way. removedKeyHash only matters when checkRemoved is true.
     */
    public final void removeFromNode(int keyHash, HamtNode hamtNode, Object key, int pathIndex, int removedKeyHash, boolean checkRemoved) {
        TrieIteratorStep[] steps = (TrieIteratorStep[]) this.path;
        int shift = pathIndex * 5;
        // shift first exceeds 30 at pathIndex 7 (7 × 5 = 35).
        if (shift > 30) {
            // Collision node: scan linearly for the key
            TrieIteratorStep step = steps[pathIndex];
            Object[] buffer = hamtNode.buffer;
            int length = buffer.length;
            step.getClass();
            step.buffer = buffer;
            step.dataSize = length;
            step.index = 0;
            // Steps by 2 so only key slots are compared. The loop has no bound, so the key must be
            // in this buffer.
            while (true) {
                TrieIteratorStep current = ((TrieIteratorStep[]) this.path)[pathIndex];
                if (Intrinsics.areEqual(current.buffer[current.index], key)) {
                    this.pathLastIndex = pathIndex;
                    return;
                } else {
                    current.index += 2;
                }
            }
        } else {
            int positionMask = 1 << LoginInfoProviderUtils.extractBits(keyHash, shift);
            if (hamtNode.hasEntryAt(positionMask)) {
                int keyIndex = hamtNode.entryKeyIndex(positionMask);
                // With checkRemoved false the mask is compared with 0, which a single-bit mask
                // never equals, so sameSlot is false.
                boolean sameSlot = positionMask == (checkRemoved ? 1 << LoginInfoProviderUtils.extractBits(removedKeyHash, shift) : 0);
                int lastIndex = this.pathLastIndex;
                // The removed key shared this slot and the iterator sat deeper. The last step
                // keeps that depth but now sees only this key and its value.
                if (sameSlot && pathIndex < lastIndex) {
                    TrieIteratorStep lastStep = ((TrieIteratorStep[]) this.path)[lastIndex];
                    Object[] buffer = hamtNode.buffer;
                    Object[] entry = {buffer[keyIndex], buffer[keyIndex + 1]};
                    lastStep.getClass();
                    lastStep.buffer = entry;
                    lastStep.dataSize = 2;
                    lastStep.index = 0;
                    return;
                }
                TrieIteratorStep[] currentSteps = (TrieIteratorStep[]) this.path;
                TrieIteratorStep entryStep = currentSteps[pathIndex];
                Object[] entryBuffer = hamtNode.buffer;
                // Entry pairs lead the buffer, so a dataMap with 3 set bits gives dataSize 6.
                int bitCount = Integer.bitCount(hamtNode.dataMap) * 2;
                entryStep.getClass();
                Intrinsics.checkNotNullParameter(entryBuffer, "buffer");
                entryStep.buffer = entryBuffer;
                entryStep.dataSize = bitCount;
                entryStep.index = keyIndex;
                this.pathLastIndex = pathIndex;
                return;
            }
            // The key lies in a child node, so this step points at that child's index and the walk
            // descends one level.
            int nodeIndex = hamtNode.nodeIndex(positionMask);
            HamtNode child = hamtNode.nodeAtIndex(nodeIndex);
            TrieIteratorStep[] nodeSteps = (TrieIteratorStep[]) this.path;
            TrieIteratorStep nodeStep = nodeSteps[pathIndex];
            Object[] nodeBuffer = hamtNode.buffer;
            int bitCount2 = Integer.bitCount(hamtNode.dataMap) * 2;
            nodeStep.getClass();
            Intrinsics.checkNotNullParameter(nodeBuffer, "buffer");
            nodeStep.buffer = nodeBuffer;
            nodeStep.dataSize = bitCount2;
            nodeStep.index = nodeIndex;
            removeFromNode(keyHash, child, key, pathIndex + 1, removedKeyHash, checkRemoved);
        }
    }

    @Override
    public final Object next() {
        if (this.builder.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!this.hasNext) {
            throw new NoSuchElementException();
        }
        TrieIteratorStep trieIteratorStep = ((TrieIteratorStep[]) this.path)[this.pathLastIndex];
        // The key under the cursor is read before super.next() advances the path, so lastKey
        // belongs to the element being returned.
        this.lastKey = trieIteratorStep.buffer[trieIteratorStep.index];
        this.canRemove = true;
        return super.next();
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        // With elements left, the upcoming key is captured before removal, because the trie may be
        // restructured and the old path rebuilt around it.
        if (this.hasNext) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            TrieIteratorStep trieIteratorStep = ((TrieIteratorStep[]) this.path)[this.pathLastIndex];
            Object currentKey = trieIteratorStep.buffer[trieIteratorStep.index];
            TypeCasts.asMutableMap(this.builder).remove(this.lastKey);
            // A null key hashes as 0, both here and for the removed key.
            int hashCode = currentKey != null ? currentKey.hashCode() : 0;
            HamtNode hamtNode = this.builder.node;
            Object removedKey = this.lastKey;
            // Re-position the path on the key that was current before removal
            removeFromNode(hashCode, hamtNode, currentKey, 0, removedKey != null ? removedKey.hashCode() : 0, true);
        } else {
            TypeCasts.asMutableMap(this.builder).remove(this.lastKey);
        }
        this.lastKey = null;
        this.canRemove = false;
        // Resyncing here keeps the iterator's own removal from tripping the check in next().
        this.expectedModCount = this.builder.modCount;
    }
}
