/*
 * Applies a stored long to an argument. Category 0 resumes a ResumeWithFailure's continuation with
 * its mapper applied to timeoutMillis. Any other category posts timeoutMillis to an EventChannel
 * under EventKeys.defaultKey.
 */
package unnamed;

public final class DeferredInvoker implements SingleArgFunction {
    public final int category;
    public final long timeoutMillis;

    public DeferredInvoker(long j, int i) {
        this.category = i;
        this.timeoutMillis = j;
    }

    @Override
    public final Object apply3(Object obj) {
        switch (this.category) {
            case 0:
                long j = this.timeoutMillis;
                ResumeWithFailure n = (ResumeWithFailure) obj;
                SingleArgFunction mapper = n.handle;
                // Nothing happens unless both handle and continuation are set. A Throwable from
                // the mapper is passed through kotlin.b.a, and that result resumes the
                // continuation in place of a value.
                if (mapper != null) {
                    Resumable continuation = n.continuation;
                    if (continuation != null) {
                        Object result;
                        try {
                            result = mapper.apply3(Long.valueOf(j));
                        } catch (Throwable th) {
                            result = kotlin.b.a(th);
                        }
                        continuation.resume(result);
                    }
                }
                return Unit.INSTANCE;
            default:
                ((EventChannel) obj).post(EventKeys.defaultKey, this.timeoutMillis);
                return null;
        }
    }
}
