/*
 * Final subclass of EmptyStateBase that declares nothing of its own.
 */
package unnamed;

public final class BaseEmptyState extends EmptyStateBase {
}
