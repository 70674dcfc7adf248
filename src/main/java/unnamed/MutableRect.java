/*
 * Float rectangle that is mutated in place, starting all-zero. It can be clipped to another
 * rectangle, tested for emptiness and shifted by a packed offset.
 */
package unnamed;

public final class MutableRect {
    public float left = 0.0f;
    public float top = 0.0f;
    public float right = 0.0f;
    public float bottom = 0.0f;

    /**
     * Keeps only the overlap with the given edges; if they do not overlap, the result has left ≥
     * right or top ≥ bottom, and isEmpty reports it.
     */
    public final void intersect(float l, float t, float r, float b) {
        left = Math.max(l, left);
        top = Math.max(t, top);
        right = Math.min(r, right);
        bottom = Math.min(b, bottom);
    }

    public final boolean isEmpty() {
        return left >= right | top >= bottom;
    }

    /**
     * The offset packs two float bit patterns: the high 32 bits hold dx and the low 32 bits hold
     * dy.
     */
    public final void translate(long offset) {
        float dx = Float.intBitsToFloat((int) (offset >> 32));
        float dy = Float.intBitsToFloat((int) (offset & 0xFFFFFFFF));
        left += dx;
        top += dy;
        right += dx;
        bottom += dy;
    }

    public final String toString() {
        return "MutableRect(" + FloatFormatter.formatRounded(left)+ ", " +FloatFormatter.formatRounded(top) + ", " + FloatFormatter.formatRounded(right) + ", " + FloatFormatter.formatRounded(bottom) + ")";
    }
}
