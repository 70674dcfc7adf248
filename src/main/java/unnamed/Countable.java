/*
 * Exposes a single int size through getSize.
 */
package unnamed;

public interface Countable {
    int getSize();
}
