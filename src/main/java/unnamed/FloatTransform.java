/*
 * Declares a float conversion in both directions, with one method for each direction.
 */
package unnamed;

public interface FloatTransform {
    float toPixels(float dp);

    float toDp(float px);
}
