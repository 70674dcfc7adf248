/*
 * Flow collector that forwards each emitted value to a channel's send.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendingCollector implements FlowCollector {
    public final ElementChannel delegate;

    public SuspendingCollector(ProducerChannel channel) {
        this.delegate = channel;
    }

    @Override
    public final Object emit(Object t, Continuation continuation) {
        Object objN = this.delegate.send(t, continuation);
        // Returns the suspension marker when send suspends, so the caller suspends too; otherwise
        // returns Unit.
        return objN == CoroutineSingletons.COROUTINE_SUSPENDED ? objN : Unit.INSTANCE;
    }
}
