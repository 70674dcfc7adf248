/*
 * Coroutine context element that is handed an exception together with the context it arose in, and
 * may throw.
 */
package unnamed;

public interface ErrorHandler4
extends CoroutineContextElement {
    void onError(CoroutineContext context, Throwable exception) throws Throwable;
}
