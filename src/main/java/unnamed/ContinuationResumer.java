/*
 * Cancellation handler node that either resumes a waiting continuation with Unit or, for kind 0,
 * routes the job's cancellation cause into the continuation. For kind 0 the cause is first offered
 * to a shared slot on a ReusableContinuationHolder through an atomic field updater. Only when that
 * slot is already claimed does the cause go through finishResume and the possible release.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.JobSupport;

public final class ContinuationResumer extends CompletionHandlerNode {
    /**
     * 0 selects cancellable delivery of the cause; any other value makes isCancellable false, and
     * onCancellation then resumes with Unit.
     */
    public final int kind;
    public final ResumableContinuation continuation;

    public ContinuationResumer(ResumableContinuation cont, int i) {
        super();
        this.kind = i;
        this.continuation = cont;
    }

    @Override
    public final boolean isCancellable() {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onCancellation(Throwable th) {
        switch (this.kind) {
            case 0:
                JobSupport job = getCancelCause();
                ResumableContinuation cont = this.continuation;
                Throwable prepareResume = cont.prepareResume(job);
                if (cont.isPending()) {
                    ReusableContinuationHolder holder = (ReusableContinuationHolder) cont.target;
                    AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = ReusableContinuationHolder.reusableContinuationUpdater;
                    // hand the cause over to an unclaimed slot, or clear the claimed one
                    claim:
                    while (true) {
                        // An UNDECIDED slot takes the cause, and the method returns without
                        // calling finishResume. A slot already holding a Throwable also returns at
                        // once. Any other value is cleared to null, and control falls through to
                        // finishResume. Each inner do-while retries its compareAndSet only while
                        // the slot still holds the value it read; otherwise the outer loop
                        // re-reads the slot.
                        Object obj = atomicReferenceFieldUpdater.get(holder);
                        if (Intrinsics.areEqual(obj, HashHelper.UNDECIDED)) {
                            do {
                                if (atomicReferenceFieldUpdater.compareAndSet(holder, HashHelper.UNDECIDED, prepareResume)) {
                                    return;
                                }
                            } while (atomicReferenceFieldUpdater.get(holder) == HashHelper.UNDECIDED);
                            continue;
                        }
                        if (obj instanceof Throwable) {
                            return;
                        }
                        do {
                            if (atomicReferenceFieldUpdater.compareAndSet(holder, obj, null)) {
                                break claim;
                            }
                        } while (atomicReferenceFieldUpdater.get(holder) == obj);
                    }
                }
                cont.finishResume(prepareResume);
                // release runs only when the continuation is no longer pending after finishResume.
                if (!cont.isPending()) {
                    cont.release();
                }
                return;
            default:
                this.continuation.resume(Unit.INSTANCE);
                return;
        }
    }
}
