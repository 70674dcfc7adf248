/*
 * Immutable pair of floats that holds a horizontal and a vertical value, both set in the
 * constructor.
 */
package unnamed;

public final class FloatPair {
    public final float horizontal;
    public final float vertical;

    public FloatPair(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
