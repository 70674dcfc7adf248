/*
 * Singleton un3 built as (2, 0, 2) whose a passes instruction operands 0 and 1 to stack.g.
 */
package unnamed;

public final class SwapOp extends un3 {
   public static final SwapOp INSTANCE = new SwapOp(2, 0, 2);

    @Override
    public final void a(rw instruction, rn stack, y05 ip, n5 options, vn3 resourcesCallback) {
      stack.g(instruction.c(0), instruction.c(1));
   }

   public SwapOp(int first, int second, int third) {
      super(first, second, third);
   }
}
