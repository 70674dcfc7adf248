/*
 * Keeps one coroutine context and returns it as the scope's context; close() hands that same
 * context and a null argument to kotlinx.coroutines.a.d.
 */
package unnamed;

public final class CoroutineScopeHolder implements AutoCloseable, ru0 {

    public final hu0 coroutineContext;

    public CoroutineScopeHolder(hu0 coroutineContext) {
        qe2.e(coroutineContext, "coroutineContext");
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final void close() {
        kotlinx.coroutines.a.d(this.coroutineContext, null);
    }

    @Override
    public final hu0 getCoroutineContext() {
        return this.coroutineContext;
    }
}
