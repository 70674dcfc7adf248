/*
 * Single-method function from one untyped value to another.
 */
package unnamed;

public interface ValueTransform2 {
    Object apply(Object obj);
}
