/*
 * A composable lambda that emits a ModifierBox offset by offsetX and offsetY when composerImpl.O
 * allows it, calls R otherwise, and always returns Unit.
 */
package unnamed;

public final class OffsetLambda implements BinaryFunction {
    public final float offsetX;
    public final float offsetY;

    public OffsetLambda(float f, float f2) {
        this.offsetX = f;
        this.offsetY = f2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits decide changed: flags of 6 (bits 10) give false, and anything else
        // gives true. Bit 0 is passed along separately.
        boolean changed = (intValue & 3) != 2;
        int i = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.O(i, changed)) {
            float f = this.offsetX;
            float f2 = this.offsetY;
            ModifierBox.a(ModifierOffset.e(ModifierCompanion.instance, f, f2), composerImpl, 0);
        } else {
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }
}
