/*
 * Implements Marker with no members or state.
 */
package unnamed;

public final class EmptyImplementation implements Marker {}
