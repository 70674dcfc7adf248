/*
 * Density that reports 1 for both density and font scale, so values are left unscaled.
 */
package unnamed;

public final class UnitDensity implements Density {
    @Override // unnamed.Density
    public final float getFontScale() {
        return 1.0f;
    }

    @Override // unnamed.Density
    public final float getDensity() {
        return 1.0f;
    }
}
