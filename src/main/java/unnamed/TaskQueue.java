/*
 * Lock-free queue built from a chain of segments; only the reference to the current segment lives
 * here. Each operation tries the current segment first. When that segment reports it can take no
 * more or is closed, the operation advances the shared reference with compare-and-set and retries
 * on the next segment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class TaskQueue {
   public static final AtomicReferenceFieldUpdater _cur$volatile$FU;

   private volatile Object _cur$volatile = new Segment(8, false);

   public final boolean addLast(Runnable r) {
      while (true) {
         Segment cur = (Segment)_cur$volatile$FU.get(this);
         int status = cur.addLast(r);
         if (status == 0) {
            return true;
         }

         // Status 1 means this segment can take no more, so move on; 2 means the queue is closed;
         // any other value retries the same segment.
         if (status != 1) {
            if (status == 2) {
               return false;
            }

            continue;
         }

         Segment next = cur.next();

         // The CAS is retried only while the reference still points at cur; if another thread
         // already advanced it, the outer loop starts over from the new segment.
         do {
            if (_cur$volatile$FU.compareAndSet(this, cur, next)) {
               break;
            }
         } while(_cur$volatile$FU.get(this) == cur);
      }
   }

   public final void close() {
      while (true) {
         Segment cur = (Segment)_cur$volatile$FU.get(this);
         if (cur.close()) {
            return;
         }

         Segment next = cur.next();

         do {
            if (_cur$volatile$FU.compareAndSet(this, cur, next)) {
               break;
            }
         } while(_cur$volatile$FU.get(this) == cur);
      }
   }

   public final int size() {
      Segment cur = (Segment)_cur$volatile$FU.get(this);
      // With a head index of 3 and a tail index of 7, the size is 4.
      long state = Segment._state$volatile$FU.get(cur);
      // tail index (bits 30-59) minus head index (bits 0-29), kept to 30 bits
      return 1073741823 & (int)((1152921503533105152L & state) >> 30) - (int)(1073741823L & state);
   }

   public final Object removeFirst() {
      while (true) {
         Segment cur = (Segment)_cur$volatile$FU.get(this);
         Object result = cur.removeFirst();
         // Any value other than the CLOSED marker, including an empty result, is returned to the
         // caller as is.
         if (result != Segment.CLOSED) {
            return result;
         }

         Segment next = cur.next();

         do {
            if (_cur$volatile$FU.compareAndSet(this, cur, next)) {
               break;
            }
         } while(_cur$volatile$FU.get(this) == cur);
      }
   }

   static {
      AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(TaskQueue.class, Object.class, "_cur$volatile");
      _cur$volatile$FU = updater;
   }
}
