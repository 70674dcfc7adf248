/*
 * Captures a fixed set of arguments so that content.m can be invoked later through the
 * two-argument p of vu1. The constructor stores each value once, and every call to p replays them
 * with the composer it is given.
 */
package unnamed;

public final class ComposableCall implements vu1 {
   public final androidx.compose.runtime.internal.a content;
   public final Object valueA;
   public final Object valueB;
   public final Object valueC;
   public final lz0 state;
   public final Object valueD;
   public final Object valueE;
   public final Object valueF;
   public final Object valueG;
   public final int changed;

    /**
     * The second argument is only unboxed and otherwise unused, so a non-Integer there fails the
     * cast; bit 0 is set on what kq6.b returns, and p always returns dp5.a.
     */
    @Override
    public final Object p(Object composerValue, Object changedValue) {
      lp0 composer = (lp0)composerValue;
      ((Integer)changedValue).intValue();
      this.content.m(this.valueA, this.valueB, this.valueC, this.state, this.valueD, this.valueE, this.valueF, this.valueG, composer, kq6.b(this.changed) | 1);
      return dp5.a;
   }

   public ComposableCall(androidx.compose.runtime.internal.a content, Object valueA, Object valueB, Object valueC, lz0 state, Object valueD, Object valueE, Object valueF, Object valueG, int changed) {
      this.content = content;
      this.valueA = valueA;
      this.valueB = valueB;
      this.valueC = valueC;
      this.state = state;
      this.valueD = valueD;
      this.valueE = valueE;
      this.valueF = valueF;
      this.valueG = valueG;
      this.changed = changed;
   }
}
