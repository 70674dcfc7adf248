/*
 * Supplies a dp length converted to pixels through the given ScreenDensity each time get is
 * called; both mode branches compute the same boxed Float.
 */
package unnamed;

public final class DpToPxSupplier implements ValueSupplier {
    public final int mode;
    public final ScreenDensity density;
    public final float dp;

    public DpToPxSupplier(ScreenDensity density, float dp, int mode) {
        this.mode = mode;
        this.density = density;
        this.dp = dp;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return Float.valueOf(this.density.dpToPx(this.dp));
            default:
                return Float.valueOf(this.density.dpToPx(this.dp));
        }
    }
}
