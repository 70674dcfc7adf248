/*
 * A single-method callback taking a pm1 and a Kotlin Continuation and returning an Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendCallback {
    Object perform(pm1 state, Continuation cont);
}
