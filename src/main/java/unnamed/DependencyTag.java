/*
 * Adds no members to ResultProvider, so it serves only as a distinct type.
 */
package unnamed;

public interface DependencyTag extends ResultProvider {
}
