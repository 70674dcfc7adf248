/*
 * Joins ResultProvider and AutoCloseable into one type, so instances work in try-with-resources.
 */
package unnamed;

public interface ResourceHandle extends ResultProvider, AutoCloseable {
}
