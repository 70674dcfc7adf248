/*
 * Combines SuspendViewProvider and ScopeProvider into one type and adds no members.
 */
package unnamed;

public interface ViewCallbacks extends SuspendViewProvider, ScopeProvider {
}
