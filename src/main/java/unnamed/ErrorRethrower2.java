/*
 * FlowCollector that fails as soon as a value is emitted, by rethrowing the Throwable given to its
 * constructor.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ErrorRethrower2 implements FlowCollector {
    public final Throwable error;

    public ErrorRethrower2(Throwable throwable) {
        this.error = throwable;
    }

    @Override
    public final Object collect(Object value, Continuation continuation) {
        try {
            // The value and the continuation are ignored. The stored error is thrown unchanged,
            // and rethrow lets even a checked Throwable leave a method that declares none.
            throw this.error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
