/*
 * Function type taking six objects plus a serializable seventh argument.
 */
package unnamed;

import java.io.Serializable;

public interface SevenArgFunction extends Function {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Serializable serializable);
}
