/*
 * Holds one coroutine context, handed in at construction, and exposes it as a CoroutineScope; the
 * getter and the string form both read that same field.
 */
package unnamed;

public final class CoroutineScopeWrapper implements CoroutineScope {
   public final CoroutineContext context;

   public CoroutineScopeWrapper(CoroutineContext context) {
      this.context = context;
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return this.context;
   }

   @Override
   public final String toString() {
      return "CoroutineScope(coroutineContext=" + this.context + ')';
   }
}
