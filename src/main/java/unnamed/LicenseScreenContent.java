/*
 * Supplies the per-item body of a license flow row: it casts the four generic arguments, checks
 * the scope and license, then forwards the license together with the captured holders, padding,
 * pair and shapes to LicenseComposables.licenseItem. It returns dp5.a.
 */
package unnamed;

public final class LicenseScreenContent implements ComposeFunction4 {
    public final FourItemHolder fourItemHolder;
    public final ThemeHolder themeHolder;
    public final VersionLicensePadding padding;
    public final FloatPair floatPair;
    public final oz0 shapes;

    public LicenseScreenContent(FourItemHolder fourItemHolder, ThemeHolder themeHolder, VersionLicensePadding versionLicensePadding, FloatPair floatPair, oz0 shapes) {
        this.fourItemHolder = fourItemHolder;
        this.themeHolder = themeHolder;
        this.padding = versionLicensePadding;
        this.floatPair = floatPair;
        this.shapes = shapes;
    }

    @Override // unnamed.ComposeFunction4
    public final Object invoke(Object scope, Object item, Object composer, Object changed) {
        vo1 $this$FlowRow = (vo1) scope;
        LicenseInfo license = (LicenseInfo) item;
        lp0 $composer = (lp0) composer;
        int $dirty = ((Number) changed).intValue();
        qe2.e($this$FlowRow, "<this>");
        qe2.e(license, "license");
        androidx.compose.runtime.internal.a content = LicenseComposables.licenseItem;
        // Keeps only the two low 3-bit groups of the caller's change mask (masks 14 and 112) and
        // ORs in a fixed constant, which is passed along as the item's flags.
        Integer flags = ($dirty & 112) | (($dirty & 14) | 12582912);
        content.t($this$FlowRow, license, this.fourItemHolder, this.themeHolder, this.padding, this.floatPair, this.shapes, $composer, flags);
        return dp5.a;
    }
}
