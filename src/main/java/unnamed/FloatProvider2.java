/*
 * Single-method interface that computes a float from a packed long value and a Density.
 */
package unnamed;

public interface FloatProvider2 {
    float measureFloat(long spans, Density density);
}
