/*
 * Bidirectional list iterator over the nodes of a LinkedListMultimap. It supports remove but not
 * add or set. previousNode and nextNode sit on either side of the cursor, and index is the
 * position of nextNode. lastReturned is the node that remove would delete. The iterator stores
 * multimap.y when created and after each of its own removals. Every move compares that stored
 * value with the current one and throws ConcurrentModificationException if they differ.
 */
package unnamed;

import com.google.common.collect.LinkedListMultimap;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class LinkedListMultimapEntryIterator implements ListIterator {
   public final LinkedListMultimap multimap;
   public int expectedModCount;
   public MultimapNode previousNode;
   public int index;
   public MultimapNode lastReturned;
   public MultimapNode nextNode;

   /**
    * It walks from whichever end is nearer. For size 10 and position 7, 7 >= 5, so it starts at
    * the tail with index 10 and steps back three times to index 7. For position 2 it starts at the
    * head and steps forward twice.
    */
   public LinkedListMultimapEntryIterator(LinkedListMultimap multimap, int position) {
      this.multimap = multimap;
      this.expectedModCount = multimap.y;
      int size = multimap.x;
      Checks.checkIndex(position, size);
      // Walk from whichever end of the list is closer to the requested position
      if (position >= size / 2) {
         this.previousNode = multimap.v;
         this.index = size;
         while (position++ < size) {
            checkForComodification();
            MultimapNode node = this.previousNode;
            if (node == null) {
               throw new NoSuchElementException();
            }
            this.lastReturned = node;
            this.nextNode = node;
            this.previousNode = node.previous;
            this.index--;
         }
      } else {
         this.nextNode = multimap.p;
         while (position-- > 0) {
            checkForComodification();
            MultimapNode node = this.nextNode;
            if (node == null) {
               throw new NoSuchElementException();
            }
            this.lastReturned = node;
            this.previousNode = node;
            this.nextNode = node.next;
            this.index++;
         }
      }

      // The walk sets lastReturned as a side effect. Clearing it here makes a remove right after
      // construction fail the state check.
      this.lastReturned = null;
   }

   public final void checkForComodification() {
      if (this.multimap.y != this.expectedModCount) {
         throw new ConcurrentModificationException();
      }
   }

   @Override
   public final void add(Object entry) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean hasNext() {
      this.checkForComodification();
      return this.nextNode != null;
   }

   @Override
   public final boolean hasPrevious() {
      this.checkForComodification();
      return this.previousNode != null;
   }

   @Override
   public final Object next() {
      this.checkForComodification();
      MultimapNode node = this.nextNode;
      if (node != null) {
         this.lastReturned = node;
         this.previousNode = node;
         this.nextNode = node.next;
         this.index++;
         return node;
      } else {
         throw new NoSuchElementException();
      }
   }

   @Override
   public final int nextIndex() {
      return this.index;
   }

   @Override
   public final Object previous() {
      this.checkForComodification();
      MultimapNode node = this.previousNode;
      if (node != null) {
         this.lastReturned = node;
         this.nextNode = node;
         this.previousNode = node.previous;
         this.index--;
         return node;
      } else {
         throw new NoSuchElementException();
      }
   }

   /**
    * Returns -1 when the cursor is at the start.
    */
   @Override
   public final int previousIndex() {
      return this.index - 1;
   }

   /**
    * After next, the removed node lies behind the cursor, so previousNode steps back and index
    * drops. After previous, the removed node equals nextNode, so nextNode moves past it and index
    * stays the same.
    */
   @Override
   public final void remove() {
      this.checkForComodification();
      Checks.checkState("no calls to next() since the last call to remove()", this.lastReturned != null);
      MultimapNode node = this.lastReturned;
      if (node != this.nextNode) {
         this.previousNode = node.previous;
         this.index--;
      } else {
         this.nextNode = node.next;
      }

      LinkedListMultimap multimap = this.multimap;
      LinkedListMultimap.e(multimap, node);
      this.lastReturned = null;
      // The count is read again after this iterator's own removal so that its own check does not
      // fail on the next move.
      this.expectedModCount = multimap.y;
   }

   @Override
   public final void set(Object entry) {
      throw new UnsupportedOperationException();
   }
}
