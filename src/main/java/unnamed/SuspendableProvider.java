package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendableProvider {
    boolean isAvailable();

    /**
     * Takes a Continuation, so callers from Java must pass one explicitly.
     */
    Object fetch(SingleArgFunction mapper, Continuation continuation);
}
