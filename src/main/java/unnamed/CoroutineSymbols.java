/*
 * Holds five named Dispatcher2 marker constants, each created once in the static initializer with
 * the same first argument, 14. Because they are distinct instances, they can be told apart by
 * identity.
 */
package unnamed;

public abstract class CoroutineSymbols {
   public static final Dispatcher2 STATE_REG;
   public static final Dispatcher2 STATE_COMPLETED;
   public static final Dispatcher2 STATE_CANCELLED;
   public static final Dispatcher2 NO_RESULT;
   public static final Dispatcher2 PARAM_CLAUSE_0;

   static {
      STATE_REG = new Dispatcher2(14, "STATE_REG");
      STATE_COMPLETED = new Dispatcher2(14, "STATE_COMPLETED");
      STATE_CANCELLED = new Dispatcher2(14, "STATE_CANCELLED");
      NO_RESULT = new Dispatcher2(14, "NO_RESULT");
      PARAM_CLAUSE_0 = new Dispatcher2(14, "PARAM_CLAUSE_0");
   }
}
