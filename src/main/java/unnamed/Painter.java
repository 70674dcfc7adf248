/*
 * Base for content drawn into a DrawScope. draw keeps the last alpha, color filter and layout
 * direction, and lets subclasses take alpha and filter through applyAlpha and applyColorFilter;
 * when a subclass declines, the value goes on a shared paint and drawing moves into a saved layer.
 * Around each draw the target is resized by the spare space between the draw area and the given
 * size, and the resize is undone on every exit.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public abstract class Painter {
    public PaintWrapper paint;
    public boolean usesLayer;
    public BlendModeColorFilterHolder colorFilter;
    public float alpha;
    public LayoutDirection layoutDirection;

    public abstract boolean applyAlpha(float f);

    public abstract boolean applyColorFilter(BlendModeColorFilterHolder blendModeColorFilterHolder);

    public final void draw(DrawScope drawScope, long j, float f, BlendModeColorFilterHolder blendModeColorFilterHolder) {
        // Work is done only when alpha changes; the colour filter is checked the same way below.
        if (this.alpha != f) {
            if (!applyAlpha(f)) {
                // With full opacity the paint's alpha is reset and the layer is dropped; any other
                // alpha creates the paint if needed and draws through a layer.
                if (f == 1.0f) {
                    PaintWrapper paintWrapper = this.paint;
                    if (paintWrapper != null) {
                        paintWrapper.setAlpha(f);
                    }
                    this.usesLayer = false;
                } else {
                    PaintWrapper paintWrapper2 = this.paint;
                    if (paintWrapper2 == null) {
                        paintWrapper2 = GeometryKt.createPaint();
                        this.paint = paintWrapper2;
                    }
                    paintWrapper2.setAlpha(f);
                    this.usesLayer = true;
                }
            }
            this.alpha = f;
        }
        if (!Intrinsics.areEqual(this.colorFilter, blendModeColorFilterHolder)) {
            if (!applyColorFilter(blendModeColorFilterHolder)) {
                if (blendModeColorFilterHolder == null) {
                    PaintWrapper paintWrapper3 = this.paint;
                    if (paintWrapper3 != null) {
                        paintWrapper3.setColorFilter(null);
                    }
                    this.usesLayer = false;
                } else {
                    PaintWrapper paintWrapper4 = this.paint;
                    if (paintWrapper4 == null) {
                        paintWrapper4 = GeometryKt.createPaint();
                        this.paint = paintWrapper4;
                    }
                    paintWrapper4.setColorFilter(blendModeColorFilterHolder);
                    this.usesLayer = true;
                }
            }
            this.colorFilter = blendModeColorFilterHolder;
        }
        LayoutDirection layoutDirection = drawScope.getLayoutDirection();
        if (this.layoutDirection != layoutDirection) {
            this.layoutDirection = layoutDirection;
        }
        // the packed size holds the width in the high and the height in the low 32 bits
        float f2float = Float.intBitsToFloat((int) (drawScope.size() >> 32)) - Float.intBitsToFloat((int) (j >> 32));
        // The spare space is the draw size minus the content size: a 100×80 area with 60×40
        // content gives 40 and 40, negated again after drawing.
        float f2float2 = Float.intBitsToFloat((int) (drawScope.size() & 4294967295L)) - Float.intBitsToFloat((int) (j & 4294967295L));
        ActionDispatcher2 actionDispatcher2 = (ActionDispatcher2) drawScope.drawContext().target;
        actionDispatcher2.resizeBy(0.0f, 0.0f, f2float, f2float2);
        // Zero or negative alpha skips drawing but still undoes the resize.
        if (f > 0.0f) {
            try {
                // Content with zero or negative width or height is not drawn.
                if (Float.intBitsToFloat((int) (j >> 32)) > 0.0f && Float.intBitsToFloat((int) (j & 4294967295L)) > 0.0f) {
                    if (this.usesLayer) {
                        int iFloatToRawIntBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (j >> 32)));
                        long j2 = ((long) iFloatToRawIntBits) << 32;
                        int iFloatToRawIntBits2 = Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L)));
                        // Rebuilds the packed width and height so the layer covers the content
                        // from the origin.
                        BoundsData boundsDataCreateRect = PackedRectUtils.createRect(0L, j2 | (((long) iFloatToRawIntBits2) & 4294967295L));
                        DrawContext drawContextCanvas = drawScope.drawContext().canvas();
                        PaintWrapper paintWrapper5 = this.paint;
                        if (paintWrapper5 == null) {
                            paintWrapper5 = GeometryKt.createPaint();
                            this.paint = paintWrapper5;
                        }
                        try {
                            drawContextCanvas.saveLayer(boundsDataCreateRect, paintWrapper5);
                            onDraw(drawScope);
                        } finally {
                            // The layer is restored even if onDraw throws.
                            drawContextCanvas.restore();
                        }
                    } else {
                        onDraw(drawScope);
                    }
                }
            } catch (Throwable th) {
                ((ActionDispatcher2) drawScope.drawContext().target).resizeBy(-0.0f, -0.0f, -f2float, -f2float2);
                // The resize is undone before the error propagates.
                throw th;
            }
        }
        ((ActionDispatcher2) drawScope.drawContext().target).resizeBy(-0.0f, -0.0f, -f2float, -f2float2);
    }

    public abstract long intrinsicSize();

    public abstract void onDraw(DrawScope drawScope);
}
