/*
 * Contract for anything that can hand out a PointerPredicates value through getSnapshot.
 */
package unnamed;

public interface SnapshotProvider {

    PointerPredicates getSnapshot();
}
