/*
 * Adapts a call in one of two ways. Category 0 returns whatever callAdapter.call yields. Any other
 * category enqueues the resulting CancelableCall and hands its outcome back through the
 * Continuation that ends the argument array.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CallAdapterWrapper extends BaseCallAdapter {
    public final int category;
    public final CallAdapter callAdapter;

    public CallAdapterWrapper(ServiceContext serviceContext, ByteStreamLoader loader, Processor processor, CallAdapter callAdapter, int i) {
        super(serviceContext, loader, processor);
        this.category = i;
        this.callAdapter = callAdapter;
    }

    @Override
    public final Object adapt(CancellableTask task, Object[] objArr) {
        switch (this.category) {
            case 0:
                return this.callAdapter.call(task);
            default:
                // A non-zero category needs callAdapter.call to return a CancelableCall, and needs
                // objArr to be non-empty with a Continuation as its last element; otherwise the
                // cast or the index fails.
                CancelableCall call = (CancelableCall) this.callAdapter.call(task);
                Continuation continuation = (Continuation) objArr[objArr.length - 1];
                try {
                    Resumable resumable = new Resumable(1, ContinuationUtils.intercepted(continuation));
                    resumable.setup();
                    resumable.invokeOnCancellation(new CancelHandler(call, 2));
                    // The cancel handler built around the call is registered before enqueue, and
                    // the callback given to enqueue holds the same Resumable whose getResult is
                    // returned.
                    call.enqueue(new ResumingCallback(28, resumable));
                    return resumable.getResult();
                } catch (Exception e) {
                    // An exception during setup or enqueue goes to retrofit2.a.c along with the
                    // continuation, and the method then returns COROUTINE_SUSPENDED instead of a
                    // value.
                    retrofit2.a.c(e, continuation);
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
        }
    }
}
