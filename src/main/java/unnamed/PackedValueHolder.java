/*
 * Keeps the last packed duration it received and forwards a value to valueStore only when it
 * changes. It also reports itself as auto-invalidating.
 */
package unnamed;

public final class PackedValueHolder extends DelegatingNode implements ResultCallback7 {

    // hold packed value; set when applied
    public long currentValue;

    @Override
    public final boolean isAutoInvalidating() {
        return true;
    }

    @Override
    public final void onDuration(long packedDuration) {
        // Equal values are skipped, so a repeated duration is not reapplied. currentValue starts
        // at 0, so a first value equal to 0 is never forwarded.
        if (!OffsetMath.areEqual(currentValue, packedDuration)) {
            valueStore.apply3(new OffsetMath(packedDuration));
            this.currentValue = packedDuration;
        }
    }

    public SingleArgFunction valueStore;
}
