/*
 * Runs one of three completion actions chosen by bit, with handle cast to match. It disposes a
 * DisposeHandle, passes the cause to a SingleArgFunction, or resumes a continuation from the state
 * read off getJob().
 */
package unnamed;

public final class CompletionHandlerAdapter extends CompletionHandlerNode {
    public final int bit;
    public final Object handle;

    public CompletionHandlerAdapter(int i, Object obj) {
        this.bit = i;
        this.handle = obj;
    }

    @Override
    public final void invoke(Throwable th) {
        switch (this.bit) {
            case 0:
                ((DisposeHandle) this.handle).dispose();
                return;
            case 1:
                ((SingleArgFunction) this.handle).apply3(th);
                return;
            default:
                // Any bit other than 0 or 1 needs handle to be a ContinuationWrapper, or the cast
                // throws.
                Resumable resumable = (ContinuationWrapper) this.handle;
                kotlinx.coroutines.c job = getJob();
                Object state = kotlinx.coroutines.c.c_2.get(job);
                // A CompletedExceptionally state resumes with its cause passed through kotlin.b.a;
                // every other state is passed through Logger2.toResult.
                if (state instanceof CompletedExceptionally) {
                    resumable.resume(kotlin.b.a(((CompletedExceptionally) state).cause));
                    return;
                } else {
                    resumable.resume(Logger2.toResult(state));
                    return;
                }
        }
    }

    @Override
    public final boolean isPending() {
        // Returns false for every bit value.
        switch (this.bit) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }
}
