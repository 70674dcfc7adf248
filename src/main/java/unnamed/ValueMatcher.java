/*
 * Compares two items for equality and registers a b95 observer.
 */
package unnamed;

public interface ValueMatcher {
    boolean areItemsEqual(Object first, Object second);

    void registerObserver(b95 observer);
}
