/*
 * Defers one of two composable calls, chosen by which constructor ran: kind 0 calls ga6.a and kind
 * 1 calls zm6.a with the stored source, wrapped and lambda values. p casts those fields back to
 * the types its constructor accepted and returns dp5.a.
 */
package unnamed;

public final class RecomposeWrapper implements vu1 {
   public final int kind;
   public final Object source;
   public final Object wrapped;
   public final Object lambda;
   public final int flags;
   public final int changed;

    @Override
    public final Object p(Object composerValue, Object changedValue) {
      switch (kind) {
         case 0:
            {
               ln2 wrappedLambda = (ln2)this.wrapped;
               androidx.compose.runtime.internal.a contentLambda = (androidx.compose.runtime.internal.a)this.lambda;
               lp0 composer = (lp0)composerValue;
               ((Integer)changedValue).intValue();
               // Kind 0 sets bit 0 on changed before kq6.b; in both kinds the second argument of p
               // is only unboxed and otherwise ignored.
               int updatedChanged = kq6.b(changed | 1);
               ga6.a(source, flags, wrappedLambda, contentLambda, composer, updatedChanged);
               break;
            }
         default:
            {
               hu1 lambdaSource = (hu1)source;
               q83 wrapperData = (q83)wrapped;
               qo3 updateFunction = (qo3)lambda;
               lp0 composer = (lp0)composerValue;
               ((Integer)changedValue).intValue();
               // Kind 1 sets bit 0 on flags inside kq6.b instead and forwards changed untouched.
               zm6.a(lambdaSource, wrapperData, updateFunction, composer, kq6.b(flags | 1), changed);
               break;
            }
      }

      return dp5.a;
   }

   public RecomposeWrapper(Object source, int flags, ln2 wrapped, androidx.compose.runtime.internal.a lambda, int changed) {
      this.kind = 0;
      this.source = source;
      this.flags = flags;
      this.wrapped = wrapped;
      this.lambda = lambda;
      this.changed = changed;
   }

   public RecomposeWrapper(hu1 source, q83 wrapped, qo3 lambda, int flags, int changed) {
      this.kind = 1;
      this.source = source;
      this.wrapped = wrapped;
      this.lambda = lambda;
      this.flags = flags;
      this.changed = changed;
   }
}
