/*
 * Wraps a coroutine block in a continuation built at construction, then passes dp5.a and aa3.b of
 * that continuation to m96.b when e0 runs. A failure is unwrapped from DispatchException, handed
 * to g through kotlin.b.a, then rethrown.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.DispatchException;

public final class ContinuationRunner extends o45 {
   public final Continuation continuation;

    @Override
    public final void e0() {
      Continuation pending = this.continuation;

      try {
         m96.b(dp5.a, aa3.b(pending));
      } catch (Throwable error) {
         Throwable cause = error;
         if (error instanceof DispatchException) {
            cause = ((DispatchException)error).getCause();
         }

         g(kotlin.b.a(cause));
         // Rethrowing after g means the caller of e0 still sees the unwrapped cause.
         throw rethrowUnchecked(cause);
      }
   }

   public ContinuationRunner(hu0 context, vu1 block) {
      super(context, false);
      this.continuation = aa3.a(block, this, this);
   }

   // Rethrows any throwable without declaring it as checked.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
