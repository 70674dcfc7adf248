package unnamed;

import kotlin.Function;

/**
 * A Kotlin function type that takes three untyped arguments and returns an untyped result.
 */
public interface ThreeArgFunction extends Function {
    Object invoke(Object p1, Object p2, Object p3);
}
