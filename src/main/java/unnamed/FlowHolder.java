/*
 * Pairs a shared event flow with a mutable current hint state.
 */
package unnamed;

public final class FlowHolder {
    public final kotlinx.coroutines.flow.z events;
    public HintData currentState;

    public FlowHolder() {
        // The flow is created once per holder and never reassigned.
        this.events = SharedFlowFactory.create(0, 2);
    }
}
