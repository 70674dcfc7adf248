/*
 * Reads density and font scale from densityProvider's current density on every call, so
 * densityProvider must be set before either getter is used. createTarget wraps a measure block in
 * a new ValueHolder4 and also keeps it in pieTarget.
 */
package unnamed;

public final class DensityHolder implements DensitySource {

    public SizeProvider2 densityProvider;
    public ValueHolder4 pieTarget;

    @Override
    public final float getFontScale() {
        return this.densityProvider.getDensity().getFontScale();
    }

    public final ValueHolder4 createTarget(SingleArgFunction measureBlock) {
        ValueHolder4 target = new ValueHolder4(17, false);
        target.payload = measureBlock;
        this.pieTarget = target;
        return target;
    }

    @Override
    public final float getDensity() {
        return this.densityProvider.getDensity().getDensity();
    }
}
