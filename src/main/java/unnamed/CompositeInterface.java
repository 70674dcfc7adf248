/*
 * Marker interface that joins z60 and su1 into one type and adds no members.
 */
package unnamed;

public interface CompositeInterface extends z60, su1 {
}
