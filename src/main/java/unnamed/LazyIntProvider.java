/*
 * Returns one of two values read from the held lazyListState, chosen by mode. Mode 0 returns
 * lazyListState.e.e(), and any other mode returns lazyListState.h().n.
 */
package unnamed;

public final class LazyIntProvider implements ValueProvider {
    public final int mode;
    public final androidx.compose.foundation.lazy.b lazyListState;

    public LazyIntProvider(androidx.compose.foundation.lazy.b state, int mode) {
        this.mode = mode;
        this.lazyListState = state;
    }

    @Override  // unnamed.ValueProvider
    public final Object provide() {
        switch(mode) {
            case 0:
                return this.lazyListState.e.e();
            default:
                return this.lazyListState.h().n;
        }
    }
}
