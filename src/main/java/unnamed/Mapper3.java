/*
 * Declares one mapping from a MapSource to a SuspendCallback.
 */
package unnamed;

public interface Mapper3 {
    SuspendCallback map(MapSource mapSource);
}
