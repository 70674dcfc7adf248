/*
 * Forms a lock-free doubly linked chain whose next and prev links are read and swapped through
 * atomic field updaters. A new node's prev starts at the segment passed in. getNext maps the
 * CLOSED marker to null, so a closed tail reads as having no successor. remove splices this node
 * out by linking its nearest live predecessor and successor through compare-and-set on the
 * successor's prev, and starts over whenever a neighbour turns out to be removed meanwhile.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LinkedNode {
   /**
    * The updaters find the private volatile fields by name, so renaming a field makes class
    * initialization fail.
    */
   public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_next$volatile");
   public static final AtomicReferenceFieldUpdater prevUpdater = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_prev$volatile");
   private volatile Object _next$volatile;
   private volatile Object _prev$volatile;

   public LinkedNode(RefCountedSegment newSegment) {
      this._prev$volatile = newSegment;
   }

   public final void detachPrev() {
      prevUpdater.set(this, null);
   }

   // Returns null once the list has been closed.
   public final LinkedNode getNext() {
      Object result = nextUpdater.get(this);
      if (result == AsyncUtils.CLOSED) {
         return null;
      }
      return (LinkedNode) result;
   }

   public abstract boolean isRemoved();

   // Links the nearest live neighbours to each other, retrying while they keep changing.
   public final void remove() {
      if (this.getNext() == null) {
         return;
      }
      retry:
      while (true) {
         LinkedNode removedPrev;
         // Walks back over removed predecessors, so removedPrev ends as the nearest live node or
         // null.
         for (removedPrev = (LinkedNode) prevUpdater.get(this); removedPrev != null && removedPrev.isRemoved(); removedPrev = (LinkedNode) prevUpdater.get(removedPrev)) {
         }

         LinkedNode removedNext = this.getNext();
         Intrinsics.checkNotNull(removedNext);
         LinkedNode following;
         // Walks forward over removed successors but stops at the last node, which is kept even if
         // removed.
         for (; removedNext.isRemoved(); removedNext = following) {
            following = removedNext.getNext();
            if (following == null) {
               break;
            }
         }

         while (true) {
            Object oldPrev = prevUpdater.get(removedNext);
            // A successor whose prev is already null keeps it null instead of being linked back.
            LinkedNode newPrev = oldPrev == null ? null : removedPrev;
            do {
               // If the swap fails while prev still equals oldPrev it is tried again; if prev
               // changed, the outer loop rereads it.
               if (prevUpdater.compareAndSet(removedNext, oldPrev, newPrev)) {
                  if (removedPrev != null) {
                     nextUpdater.set(removedPrev, removedNext);
                  }

                  // Starts over when a chosen neighbour was removed meanwhile, except a removed
                  // successor that is the tail.
                  if (removedNext.isRemoved() && removedNext.getNext() != null || removedPrev != null && removedPrev.isRemoved()) {
                     continue retry;
                  }

                  return;
               }
            } while (prevUpdater.get(removedNext) == oldPrev);
         }
      }
   }
}
