/*
 * Forwards a failure to a stored continuation as a Kotlin failure result; after clear drops both
 * references, a later fail does nothing.
 */
package unnamed;

public final class ResumeWithFailure extends FailureHandler {
    public SingleArgFunction handle;

    public Resumable continuation;

    @Override
    public final void fail(Throwable error) {
        Resumable resumable = this.continuation;
        if (resumable != null) {
            resumable.resumeWith(kotlin.ResultKt.createFailure(error));
        }
    }

    @Override
    public final void clear() {
        this.handle = null;
        this.continuation = null;
    }
}
