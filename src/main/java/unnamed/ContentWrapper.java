/*
 * Runs one of four composable entry points around a stored content lambda, chosen by kind. The
 * single-argument constructor fixes kind to 1, and the three-argument constructor ignores its
 * middle parameter.
 */
package unnamed;

public final class ContentWrapper implements vu1 {
   public final androidx.compose.runtime.internal.a content;
   public final int kind;

    @Override
    public final Object p(Object composerValue, Object changedValue) {
      int kind = this.kind;
      lp0 composer = (lp0)composerValue;
      Integer changed = (Integer)changedValue;
      switch (kind) {
         case 0:
            changed.getClass();
            com.velveza.aimaster.ui.theme.ThemeKt.AppTheme(this.content, composer, kq6.b(7));
            break;
         case 1:
            int bits = changed;
            // Example: bits 2 gives (2 & 3) == 2, so the flag is false and the bit 0 passed to O
            // is 0; if O then returns false, R is called instead of running content.
            boolean shouldComposeFull = (bits & 3) != 2;
            qp0 composerImpl = (qp0)composer;
            if (composerImpl.O(bits & 1, shouldComposeFull)) {
               this.content.h(vo1.a, composerImpl, 6);
            } else {
               composerImpl.R();
            }
            return dp5.a;
         case 2:
            changed.getClass();
            ia6.a(this.content, composer, kq6.b(7));
            break;
         // Any kind other than 0 to 2 lands here and passes 55 through kq6.b.
         default:
            changed.getClass();
            fz4.a(this.content, composer, kq6.b(55));
            break;
      }

      return dp5.a;
   }

   public ContentWrapper(androidx.compose.runtime.internal.a content) {
      this.kind = 1;
      this.content = content;
   }

   public ContentWrapper(androidx.compose.runtime.internal.a content, int ignored, int kind) {
      this.kind = kind;
      this.content = content;
   }
}
