/*
 * Compose modifier node that fills the outline described by brush with brushColor and then calls
 * a() on the draw scope. T builds the outline painter through zl6.a, reads it from pendingPainter,
 * and caches it with the size, layout direction and brush it was built for. d0 clears that cache,
 * and p0 passes brush into the semantics properties.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.NoWhenBranchMatchedException;

public final class PainterModifierNode extends p83 implements k81, xi3, dt4 {
    public tm6 cachedPainter;
    public tm6 pendingPainter;
    public long cachedSize;
    public LayoutDirection cachedLayoutDirection;
    public hw4 cachedBrush;
    public hw4 brush;
    public long brushColor;

    // Rectangle shapes are filled directly; other shapes reuse the outline while size, direction and shape are unchanged.
    @Override
    public final void T(xs0 scope) {
        if (this.brush == bk6.a) {
            // Both branches skip the fill when brushColor equals kl0.g.
            if (!kl0.c(this.brushColor, kl0.g)) {
                l81.m0(scope, this.brushColor, 0L, 0.0f, 126);
            }
        } else {
            pl2 drawScope = (pl2) scope;
            ne0 drawParams = drawScope.c;
            tm6 painterInstance;
            // Reuse needs size, direction and brush all to match. Any change rebuilds through
            // zl6.a, and pendingPainter is cleared after being read so it holds a painter only
            // during a rebuild.
            if (e05.a(drawParams.d(), this.cachedSize) && drawScope.getLayoutDirection() == this.cachedLayoutDirection && qe2.a(this.cachedBrush, this.brush)) {
                painterInstance = this.cachedPainter;
                qe2.b(painterInstance);
            } else {
                zl6.a(this, new ItemSelection(3, this, drawScope));
                painterInstance = this.pendingPainter;
                this.pendingPainter = null;
            }
            // The cache is refreshed on every draw, so the next T call compares against this
            // frame's values.
            this.cachedPainter = painterInstance;
            this.cachedSize = drawParams.d();
            this.cachedLayoutDirection = drawScope.getLayoutDirection();
            this.cachedBrush = this.brush;
            qe2.b(painterInstance);
            if (!kl0.c(this.brushColor, kl0.g)) {
                long componentColor = this.brushColor;
                jj1 fill = jj1.a;
                if (painterInstance instanceof no3) {
                    no3 foundPathPainter = (no3) painterInstance;
                    float f = foundPathPainter.j.a;
                    float f2 = foundPathPainter.j.b;
                    // Packs two floats into one long, with the left bits in the upper 32 and the
                    // top bits in the lower 32. The mask stops a negative float's sign-extended
                    // bits, such as -1.0f widening to 0xFFFFFFFFBF800000, from overwriting the
                    // upper half.
                    long j = (((long) Float.floatToRawIntBits(f)) << 32) | (((long) Float.floatToRawIntBits(f2)) & 4294967295L);
                    float f3 = foundPathPainter.j.d - foundPathPainter.j.b;
                    float f4 = foundPathPainter.j.c - foundPathPainter.j.a;
                    // Size is packed the same way, with width c - a in the upper half and height d
                    // - b in the lower.
                    long j2 = (((long) Float.floatToRawIntBits(f4)) << 32) | (((long) Float.floatToRawIntBits(f3)) & 4294967295L);
                    drawScope.c0(componentColor, j, j2, 1.0f, fill, 3);
                } else if (painterInstance instanceof oo3) {
                    oo3 roundedPathPainter = (oo3) painterInstance;
                    nf path = roundedPathPainter.k;
                    if (path != null) {
                        drawScope.c(path, componentColor, fill);
                    } else {
                        ml4 roundRect = roundedPathPainter.j;
                        // A single radius, read from the upper half of roundRect.h, is used for
                        // both corner axes.
                        float radius = Float.intBitsToFloat((int) (roundRect.h >> 32));
                        long topLeft = (((long) Float.floatToRawIntBits(roundRect.a)) << 32) | (((long) Float.floatToRawIntBits(roundRect.b)) & 4294967295L);
                        long rawSize = (((long) Float.floatToRawIntBits(roundRect.b())) << 32) | (((long) Float.floatToRawIntBits(roundRect.a())) & 4294967295L);
                        long cornerRadius = (((long) Float.floatToRawIntBits(radius)) << 32) | (((long) Float.floatToRawIntBits(radius)) & 4294967295L);
                        ke0 canvas = drawParams.c.c;
                        float leftFloat = Float.intBitsToFloat((int) (topLeft >> 32));
                        float topFloat = Float.intBitsToFloat((int) (topLeft & 4294967295L));
                        // Right and bottom add the upper half (b()) and the lower half (a()) of
                        // rawSize to left and top.
                        float rightFloat = Float.intBitsToFloat((int) (topLeft >> 32)) + Float.intBitsToFloat((int) (rawSize >> 32));
                        float bottomFloat = Float.intBitsToFloat((int) (topLeft & 4294967295L)) + Float.intBitsToFloat((int) (rawSize & 4294967295L));
                        float radiusXFloat = Float.intBitsToFloat((int) (cornerRadius >> 32));
                        float radiusYFloat = Float.intBitsToFloat((int) (cornerRadius & 4294967295L));
                        ne0 adjustedParams = ne0.a(drawParams, componentColor, fill, 1.0f, 3);
                        canvas.p(leftFloat, topFloat, rightFloat, bottomFloat, radiusXFloat, radiusYFloat, adjustedParams);
                    }
                } else if (painterInstance instanceof mo3) {
                    mo3 vectorPainter = (mo3) painterInstance;
                    drawScope.c(vectorPainter.j, componentColor, fill);
                } else {
                    // Any other painter subtype is rejected by throwing.
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
        ((pl2) scope).a();
    }

    @Override
    public final boolean g() {
        return false;
    }

    @Override
    public final void d0() {
        // Sets the cached size to a fixed constant and clears the other cached fields, so the next
        // T call fails the reuse check and rebuilds the painter.
        this.cachedSize = 9205357640488583168L;
        this.cachedLayoutDirection = null;
        this.cachedPainter = null;
        this.cachedBrush = null;
        l27.b(this);
    }

    @Override
    public final void p0(it4 props) {
        hw4 brush = this.brush;
        androidx.compose.ui.semantics.f.d(props, brush);
    }
}
