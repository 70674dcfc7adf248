/*
 * Lifecycle-bound transform mapping one value to another, given a density.
 */
package unnamed;

public interface ValueTransform extends Lifecycle {
    Object transform(Density density, Object obj);
}
