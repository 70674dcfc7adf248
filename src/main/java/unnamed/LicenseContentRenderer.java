/*
 * Stateless singleton composable that renders one license entry. It pads a base modifier, takes a
 * shape, two colors and a size from the given holders, and defers the inner content to a
 * LicenseBodyLambda.
 */
package unnamed;

public final class LicenseContentRenderer implements NineArgFunction {
    public static final LicenseContentRenderer INSTANCE = new LicenseContentRenderer();

    @Override
    public final Object invoke(Object receiver, Object license, Object content, lz0 colors, nz0 padding, Object dimensions, Object shapes, Object composer, Integer changed) {
        vo1 scope = (vo1) receiver;
        LicenseInfo licenseEntry = (LicenseInfo) license;
        FourItemHolder contentHolder = (FourItemHolder) content;
        FloatPair dimensionValues = (FloatPair) dimensions;
        oz0 shapeValues = (oz0) shapes;
        Composer composerValue = (Composer) composer;
        // Receiver, license, dimensions and shapes are null-checked here. Colors and padding are
        // dereferenced directly further down.
        Intrinsics.e(scope, "<this>");
        Intrinsics.e(licenseEntry, "license");
        Intrinsics.e(dimensionValues, "dimensions");
        Intrinsics.e(shapeValues, "shapes");
        br3 contentPadding = (br3) padding.d.d;
        ComposeModifier modifier = wi6.d(ModifierCompanion.instance, contentPadding);
        float size = dimensionValues.b;
        hy0 colorPair = colors.d;
        long firstValue = colorPair.a;
        long secondValue = colorPair.b;
        // The inner content is wrapped by ComposeUtils.c with the fixed key 1274801807 and
        // receives padding, license and content holder.
        ka6.a(modifier, shapeValues.a, firstValue, secondValue, size, null, ComposeUtils.c(1274801807, new LicenseBodyLambda(padding, licenseEntry, contentHolder, 0), composerValue), composerValue, 100663296, 138);
        return Unit.a;
    }
}
