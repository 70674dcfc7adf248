/*
 * Flow collector that stores each emitted value in the MutableState it holds and returns Unit at
 * once. All four mode branches do the same thing, so mode changes nothing. The held state must
 * really be a MutableState, or the cast throws.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StateValueCollector implements FlowCollector {
    public final SettableState state;
    public final int mode;

    public StateValueCollector(SettableState mutableState, int mode) {
        this.mode = mode;
        this.state = mutableState;
    }


    @Override // unnamed.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                ((MutableState) this.state).setValue(obj);
                return Unit.INSTANCE;
            case 1:
                ((MutableState) this.state).setValue(obj);
                return Unit.INSTANCE;
            case 2:
                ((MutableState) this.state).setValue(obj);
                return Unit.INSTANCE;
            default:
                ((MutableState) this.state).setValue(obj);
                return Unit.INSTANCE;
        }
    }
}
