/*
 * ListIterator over the values stored under one key of a LinkedListMultimap, walking that key's
 * chain of ValueNode links. nextNode and previousNode sit on either side of the cursor, and index
 * counts the values before it. next and previous move the cursor by one node and record
 * lastReturnedNode, which remove and set require and which add and remove clear. Insertion and
 * removal are handed to the multimap.
 */
package unnamed;

import com.google.common.collect.LinkedListMultimap;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class MultimapValueIterator implements ListIterator {
    public ValueNode nextNode;
    public final Object key;
    public ValueNode previousNode;
    public int index;
    public ValueNode lastReturnedNode;

    public final LinkedListMultimap multimap;

    public MultimapValueIterator(LinkedListMultimap multimap, Object key) {
        super();
        this.multimap = multimap;
        this.key = key;
        // The key's list comes from the multimap's map field w; an absent key leaves nextNode
        // null, so hasNext is false at once.
        KeyNodeList keyList = (KeyNodeList) this.multimap.w.get(key);
        this.nextNode = keyList == null ? null : keyList.head;
    }

    public MultimapValueIterator(LinkedListMultimap multimap, Object key, int position) {
        super();
        this.multimap = multimap;
        KeyNodeList keyList = (KeyNodeList) this.multimap.w.get(key);
        int count = keyList == null ? 0 : keyList.count;
        CollectionChecks.checkPositionIndex(position, count);
        // Walks from whichever end is nearer. With 5 values, position 3 starts at the tail with
        // index 5 and calls previous twice, while position 1 starts at the head and calls next
        // once.
        if (position >= (count / 2)) {
            this.previousNode = keyList == null ? null : keyList.tail;
            this.index = count;
            while (true) {
                int nextPosition = position + 1;
                if (position >= count) {
                    break;
                }

                this.previous();
                position = nextPosition;
            }
        }
        else {
            this.nextNode = keyList == null ? null : keyList.head;
            do {
                int nextPosition = position - 1;
                if (position <= 0) {
                    break;
                }

                this.next();
                position = nextPosition;
            } while (true);
        }

        this.key = key;
        // Cleared after the walk, so a remove or set right after construction fails its check.
        this.lastReturnedNode = null;
    }

    @Override
    public final void add(Object value) {
        // The node the multimap returns becomes previousNode, so a following previous() yields the
        // added value; lastReturnedNode is cleared, so remove or set must wait for another move.
        this.previousNode = this.multimap.f(this.key, value, this.nextNode);
        ++this.index;
        this.lastReturnedNode = null;
    }

    @Override
    public final boolean hasNext() {
        return this.nextNode != null;
    }

    @Override
    public final boolean hasPrevious() {
        return this.previousNode != null;
    }

    @Override
    public final Object next() {
        ValueNode node = this.nextNode;
        if (node == null) {
            throw new NoSuchElementException();
        }

        this.lastReturnedNode = node;
        this.previousNode = node;
        this.nextNode = node.next;
        ++this.index;
        return node.value;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        ValueNode node = this.previousNode;
        if (node == null) {
            throw new NoSuchElementException();
        }

        this.lastReturnedNode = node;
        this.nextNode = node;
        this.previousNode = node.previous;
        --this.index;
        return node.value;
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override
    public final void remove() {
        CollectionChecks.checkState("no calls to next() since the last call to remove()", this.lastReturnedNode != null);
        ValueNode node = this.lastReturnedNode;
        // After next() the removed node lies behind the cursor, so the cursor steps back and index
        // drops. After previous() the node equals nextNode, so nextNode skips past it and index
        // stays.
        if (node != this.nextNode) {
            this.previousNode = node.previous;
            --this.index;
        }
        else {
            this.nextNode = node.next;
        }

        LinkedListMultimap.e(this.multimap, node);
        this.lastReturnedNode = null;
    }

    @Override
    public final void set(Object value) {
        CollectionChecks.checkRemove(this.lastReturnedNode != null);
        this.lastReturnedNode.value = value;
    }
}
