/*
 * Callback told when a TrackedItem is added or removed.
 */
package unnamed;

public interface ItemChangeListener {
    void onItemAdded(TrackedItem item);

    void onItemRemoved(TrackedItem item);
}
