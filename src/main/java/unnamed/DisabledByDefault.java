/*
 * Narrows BezierSolver so that isLinear answers false by default.
 */
package unnamed;

public interface DisabledByDefault extends BezierSolver {
   @Override
   default boolean isLinear() {
      return false;
   }
}
