/*
 * Connects nested scrolling to a material3 drag state and a fling callback. F and w take the y
 * component of a packed offset from source 1, move the drag state by it, and return as consumed
 * only the change actually applied, repacked through toOffset. F acts only on negative y, while w
 * accepts either sign. Y passes a negative fling velocity to onFling while the current offset is
 * above the minimum anchor, and m always passes the remaining velocity on.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SliderNestedScrollConnection implements cf3 {
    public final androidx.compose.material3.l state;
    public final SingleArgFunction onFling;

    public SliderNestedScrollConnection(androidx.compose.material3.l state, SingleArgFunction onFling) {
        this.state = state;
        this.onFling = onFling;
    }

    @Override // unnamed.cf3
    public final long F(int source, long available) {
        // The low 32 bits of the packed value hold the raw float bits of y.
        float availableY = Float.intBitsToFloat((int) (available & 4294967295L));
        // Consumes nothing unless y is negative and source is 1.
        if (!(availableY < 0.0f) || source != 1) {
            return 0L;
        }
        androidx.compose.material3.internal.d dragState = this.state.c;
        float newOffset = dragState.f(availableY);
        // A NaN previous offset counts as 0, so the first drag reports the whole new offset. For
        // example, a previous NaN and a new -20 give consumed y -20.
        float previousOffset = !Float.isNaN(dragState.e()) ? dragState.e() : 0.0f;
        ((e25) dragState.i).f(newOffset);
        // For example, a previous offset of -10 and a new one of -25 report y -15, with x 0.
        return toOffset(newOffset - previousOffset);
    }

    @Override // unnamed.cf3
    public final Object Y(long available, Continuation continuation) {
        float availableY = ww5.c(available);
        androidx.compose.material3.l state = this.state;
        float currentOffset = state.c.g();
        float minAnchor = state.c.d().c();
        long consumed = 0;
        // The fling is taken, and its full velocity claimed, only while moving in the negative
        // direction with the offset still above the minimum anchor; otherwise zero is returned and
        // the parent keeps it.
        if (availableY < 0.0f && currentOffset > minAnchor) {
            this.onFling.apply3(new Float(availableY));
            consumed = available;
        }
        return new ww5(consumed);
    }

    // Packs x = 0 and the given y into the raw bits of an offset.
    public final long toOffset(float y) {
        long x = Float.floatToRawIntBits(0.0f);
        // x goes into the high 32 bits and y, masked, into the low 32 bits; with x 0 the high half
        // is all zeros.
        return (Float.floatToRawIntBits(y) & 4294967295L) | (x << 32);
    }

    @Override // unnamed.cf3
    public final Object m(long consumed, long available, Continuation continuation) {
        // Forwards the remaining velocity whatever its sign and reports all of it as consumed.
        this.onFling.apply3(new Float(ww5.c(available)));
        return new ww5(available);
    }

    @Override // unnamed.cf3
    public final long w(long consumed, int source, long available) {
        float availableY = Float.intBitsToFloat((int) (available & 4294967295L));
        // Unlike F, any sign of y is accepted here, but only from source 1.
        if (source != 1) {
            return 0L;
        }
        androidx.compose.material3.internal.d dragState = this.state.c;
        float newOffset = dragState.f(availableY);
        float previousOffset = Float.isNaN(dragState.e()) ? 0.0f : dragState.e();
        ((e25) dragState.i).f(newOffset);
        return toOffset(newOffset - previousOffset);
    }
}
