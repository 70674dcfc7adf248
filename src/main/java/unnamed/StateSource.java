/*
 * A SourceBase that holds one TransitionData, fixed at construction.
 */
package unnamed;

public final class StateSource extends SourceBase {
    public final TransitionData source;

    public StateSource(TransitionData transitionData) {
        this.source = transitionData;
    }
}
