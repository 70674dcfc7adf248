/*
 * One segment of MAX_SLOTS slots, built with an id and a previous segment. Cleaning a slot resets
 * it to EMPTY_SLOT and raises the inherited pointer count; toString shows the inherited index as
 * the id.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends RefCountedSegment {
   public final AtomicReferenceArray segmentSlots = new AtomicReferenceArray<>(SemaphoreConstants.MAX_SLOTS);

   public SemaphoreSegment(long id, SemaphoreSegment previous, int pointers) {
      super(id, previous, pointers);
   }

   @Override
   public final int getMaxSlots() {
      return SemaphoreConstants.MAX_SLOTS;
   }

   @Override
   public final void onSlotCleaned(int slot, CoroutineContext context) {
      this.segmentSlots.set(slot, SemaphoreConstants.EMPTY_SLOT);
      this.incPointers();
   }

   @Override
   public final String toString() {
      return "SemaphoreSegment[id=" + this.index + ", hashCode=" + this.hashCode() + ']';
   }
}
