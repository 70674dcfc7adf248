/*
 * Holds one shared EmptyState2, built with argument 0, for reuse.
 */
package unnamed;

public abstract class SharedEmptyState {
    public static final EmptyState2 DEFAULT_EMPTY = new EmptyState2(0);
}
