/*
 * A PlaceableLayout whose size is packed from two constructor ints, with code in the high 32 bits
 * and done in the low 32. For either kind, measure always returns Integer.MIN_VALUE and placeAt
 * does nothing.
 */
package unnamed;

public final class IndexedLayer extends PlaceableLayout {
    public final int kind;

    private final void applyState(long state, float epoch, SingleArgFunction varOut) {

    }

    private final void clearState(long state, float epoch, SingleArgFunction varOut) {

    }

    @Override
    public final int measure(MeasureScope2 scope) {
        switch (kind) {
            case 0:
                return Integer.MIN_VALUE;
            default:
                return Integer.MIN_VALUE;
        }
    }

    @Override
    public final void placeAt(long state, float epoch, SingleArgFunction varOut) {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    public IndexedLayer(int code, int done, int kind) {
        super();

        this.kind = kind;
        switch (kind) {
            case 0:
                // done is masked so a negative value cannot spill into the high bits: code 2 with
                // done -1 packs to 0x00000002FFFFFFFF.
                setSize((((long) code) << 32) | (done & 0xFFFFFFFFL));
                break;
            default:
                setSize((((long) code) << 32) | (done & 0xFFFFFFFFL));
                break;
        }
    }
}
