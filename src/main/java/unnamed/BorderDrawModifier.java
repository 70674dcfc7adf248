/*
 * Draws a brush into the given draw scope in one of three ways, chosen by the stored flags and
 * sizes. With clipToBounds set it draws across the whole stored size. Otherwise, if the packed
 * size's width is below scale, it clips the canvas inset by offset on every side, draws, and then
 * restores the canvas. In the remaining case it draws with the two colors and the shape, at a size
 * that SizeMath.offsetBy derives from scale and size.
 */
package unnamed;

public final class BorderDrawModifier implements SingleArgFunction {
    public final boolean clipToBounds;
    public final Owner brush;
    public final long size;
    public final float scale;
    public final float offset;

    public final long primaryColor;
    public final long secondaryColor;
    public final ShapeStyle shape;

    public BorderDrawModifier(boolean clipToBounds, SolidOwner brush, long size, float scale, float offset,
                       long primaryColor, long secondaryColor, ShapeStyle shape) {
        this.clipToBounds = clipToBounds;
        this.brush = brush;
        this.size = size;
        this.scale = scale;
        this.offset = offset;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.shape = shape;
    }

    @Override
    public final Object apply3(Object _p1) {
        LayoutDrawScope drawScope = (LayoutDrawScope) (DrawReceiver) _p1;
        drawScope.begin();
        DrawContextState drawContext = drawScope.drawContext;
        // The width is the float held in the high 32 bits of size: a width of 4.0 with scale 8.0
        // takes the clipping branch, and a width of 10.0 takes the last branch.
        if (clipToBounds) {
            DrawHelpers.drawWithBrush(drawScope, brush, 0L, 0L, size, null, 246);
        } else if (Float.intBitsToFloat((int) (size >> 32)) < scale) {
            // The clip runs from (offset, offset) to the canvas size minus offset on each axis, so
            // a 100x50 canvas with offset 2 clips to 2..98 by 2..48.
            float iSize = Float.intBitsToFloat((int) (drawContext.getSize() >> 32)) - offset;
            float jSize = Float.intBitsToFloat((int) (drawContext.getSize() & 0xffffffffL)) - offset;
            CanvasContext canvasContext = drawContext.canvasContext;
            long rectSize = canvasContext.getSize();
            // The save is paired with the restore in finally, and the saved canvas size is written
            // back there too, so the clip never outlasts this draw even if drawing throws.
            canvasContext.getCanvas().save();
            try {
                ((CanvasContext) ((ContextLink) canvasContext.link).context).getCanvas().clipRect(offset, offset, iSize, jSize, 0);
                DrawHelpers.drawWithBrush(drawScope, brush, 0L, 0L, size, null, 246);
            } finally {
                canvasContext.getCanvas().restore();
                canvasContext.setSize(rectSize);
            }
        } else {
            long strokeOffset = SizeMath.offsetBy(scale, size);
            DrawHelpers.drawWithBrush(drawScope, brush, primaryColor, secondaryColor, strokeOffset, shape, 208);
        }
        // Returns the shared dp5.a value from every branch.
        return dp5.a;
    }
}
