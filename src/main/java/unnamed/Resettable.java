/*
 * Contract for something holding a value that can be read and reset.
 */
package unnamed;

public interface Resettable {
    void reset();

    Object getValue();
}
