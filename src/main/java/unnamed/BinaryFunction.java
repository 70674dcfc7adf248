/*
 * Contract for a two-argument function, layered on Kotlin's FunctionBase interface.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface BinaryFunction extends FunctionBase {

  Object apply2(Object first, Object second);
}
