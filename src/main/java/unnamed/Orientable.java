/*
 * Adds direction-reversed and orientation queries to a ResultProvider.
 */
package unnamed;

public interface Orientable extends ResultProvider {
    boolean isReversed();

    int getOrientation();
}
