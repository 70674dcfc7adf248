/*
 * Holds shared theme constants: eight CornerShapeSpec values from DimensionTokens, dp4 through
 * dp48, and a FloatSize of dp0. Class loading also checks a percentage against the inclusive range
 * 0 to 100, calling ArgumentChecks.fail when it falls outside. The value 100 sits on the upper
 * bound and passes.
 */
package unnamed;

public abstract class ThemeDefaults2 {
    public static final CornerShapeSpec styleSlot1 = DimensionTokens.dp4;
    public static final CornerShapeSpec styleSlot2 = DimensionTokens.dp8;
    public static final CornerShapeSpec styleSlot3 = DimensionTokens.dp12;
    public static final CornerShapeSpec styleSlot4 = DimensionTokens.dp16;
    public static final CornerShapeSpec styleSlot5 = DimensionTokens.dp20;
    public static final CornerShapeSpec styleSlot6 = DimensionTokens.dp28;
    public static final CornerShapeSpec styleSlot7 = DimensionTokens.dp32;
    public static final CornerShapeSpec styleSlot8 = DimensionTokens.dp48;
    public static final FloatSize styleSlot9 = DimensionTokens.dp0;

    static {
        float percent = 100;
        if (percent < 0.0f || percent > 100.0f) {
            ArgumentChecks.fail("The percent should be in the range of [0, 100]");
        }
    }
}
