/*
 * Shared CoroutineScope singleton whose context is a static field of Kotlin's
 * EmptyCoroutineContext class, returned on every call.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyScope implements CoroutineScope {
    public static final EmptyScope INSTANCE = new EmptyScope();

    @Override
    public final CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.c;
    }
}
