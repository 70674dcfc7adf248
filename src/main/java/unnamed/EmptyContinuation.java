/*
 * A shared continuation that discards every value given to resumeWith and always reports the empty
 * coroutine context; INSTANCE is created once in the static initializer.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {

    public static final EmptyContinuation INSTANCE;

    public static final EmptyCoroutineContext EMPTY_CONTEXT = EmptyCoroutineContext.INSTANCE;

    static {
        INSTANCE = new EmptyContinuation();
    }

    @Override
    public final void resumeWith(Object obj) {
    }

    @Override
    public final CoroutineContext getContext() {
        return EMPTY_CONTEXT;
    }
}
