/*
 * Provides shared shape constants, all built once in the static initializer when the class loads.
 * Each dpN field except dp0 holds the RoundedShape that RoundedShapes.fromSize returns for the
 * float size N. dp0 holds a CornerTreatment built from size 0. Every member is static, so the
 * abstract class serves only as a holder.
 */
package unnamed;

public abstract class DimensionTokens {
    public static final CornerTreatment dp0;
    public static final RoundedShape dp12;
    public static final RoundedShape dp16;
    public static final RoundedShape dp20;
    public static final RoundedShape dp28;
    public static final RoundedShape dp32;
    public static final RoundedShape dp4;
    public static final RoundedShape dp48;
    public static final RoundedShape dp8;

    static {
        float f48 = 48.0f;
        dp48 = RoundedShapes.fromSize(f48);
        float f28 = 28.0f;
        dp28 = RoundedShapes.fromSize(f28);
        float f32 = 32.0f;
        dp32 = RoundedShapes.fromSize(f32);
        // Size 0 gets no RoundedShape; it feeds only the CornerTreatment stored in dp0.
        float f0 = 0.0f;
        float f4 = 4.0f;
        dp4 = RoundedShapes.fromSize(f4);
        float f16 = 16.0f;
        dp16 = RoundedShapes.fromSize(f16);
        float f20 = 20.0f;
        dp20 = RoundedShapes.fromSize(f20);
        float f12 = 12.0f;
        dp12 = RoundedShapes.fromSize(f12);
        float f8 = 8.0f;
        dp8 = RoundedShapes.fromSize(f8);
        new CornerTreatment(f48);
        new CornerTreatment(f28);
        new CornerTreatment(f32);
        new CornerTreatment(f4);
        new CornerTreatment(f16);
        new CornerTreatment(f20);
        new CornerTreatment(f12);
        dp0 = new CornerTreatment(f0);
        new CornerTreatment(f8);
    }
}
