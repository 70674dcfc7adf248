/*
 * Draws an image on the draw scope's canvas inside a rectangle built from origin and size, using
 * source and the stored style at full alpha. It returns Unit.
 */
package unnamed;

public final class ShapeTransformer implements SingleArgFunction {
    public final q40 source;
    public final DrawStyle interpolator;
    public final long origin;
    public final long size;

    public ShapeTransformer(ShapeSource source, long origin, long size, DrawStyle interpolator) {
        this.source = source;
        this.origin = origin;
        this.size = size;
        this.interpolator = interpolator;
    }

    @Override
    public final Object apply3(Object p1) {
        DrawScopeBase receiver = (DrawScopeBase) p1;

        LayoutDrawScope mDrawScope = (LayoutDrawScope) receiver;
        mDrawScope.prepare();
        // 0x68 marks the defaulted arguments; only alpha takes its default
        long topLeft = (0x68 & 2) != 0 ? 0L : origin;
        long rectSize = (0x68 & 4) != 0
                ? Geometry.offsetSize(mDrawScope.canvasScope.getSize(), topLeft)
                : this.size;
        float alpha = (0x68 & 8) != 0 ? (1.0f) :(0f);
        DrawStyle style = (0x68 & 0x10) != 0
                ? DefaultStyles.fill
                : interpolator;
        CanvasScope canvasScope = mDrawScope.canvasScope;
        // Each long packs two float bit patterns: x in the high 32 bits and y in the low 32. Size
        // is added to origin, so origin (10, 20) with size (30, 40) gives the rectangle (10, 20)
        // to (40, 60).
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) (topLeft & 0xffffffffL));
        float right = Float.intBitsToFloat((int) (rectSize >> 32)) + left;
        float bottom = Float.intBitsToFloat((int) (rectSize & 0xffffffffL)) + top;
        canvasScope.drawParams.canvas.drawImage(left, top, right, bottom, canvasScope.configurePaint(source, style, alpha,  null, 3, 1));
        return Unit.INSTANCE;
    }
}
