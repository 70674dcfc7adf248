/*
 * Closable holder of a request list with a closed flag that both methods touch only under lock.
 * close flips the flag once, so any later close returns at once, then clears the list outside the
 * lock; submitRequest does nothing once closed or when the list is empty.
 */
package unnamed;

import java.util.Iterator;

public final class RequestQueue implements AutoCloseable {
   public boolean closed;
   public final Object lock = new Object();
   public final RequestList requests = new RequestList();

   public final void submitRequest(StreamRequest request) {
      Intrinsics.e(request, "request");
      synchronized (this.lock) {
         if (!this.closed) {
            Iterator iterator = this.requests.iterator();
            if (!iterator.hasNext()) {
               return;
            }
            if (iterator.next() == null) {
               throw null;
            }
            throw new ClassCastException();
         }
      }
   }

   @Override
   public final void close() {
      synchronized (this.lock) {
         if (this.closed) {
            return;
         }
         this.closed = true;
      }

      Iterator iterator = this.requests.iterator();
      if (iterator.hasNext()) {
         throw ViewModelProviderHelper.unexpectedElement(iterator);
      }
      this.requests.clear();
   }
}
