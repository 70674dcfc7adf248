/*
 * Pairs a replaceable ScrollState with a fling handler fixed at construction from k.c.
 */
package unnamed;

public final class GestureStateHolder implements ScrollableState {

    public ScrollState scrollState;

    public final FlingHandler flingDecay;

    public GestureStateHolder(ScrollState scrollState) {
        FlingHandler defaultFling = androidx.compose.foundation.gestures.k.c;
        this.scrollState = scrollState;
        this.flingDecay = defaultFling;
    }
}
