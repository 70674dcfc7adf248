/*
 * Adapts the owner's two lists to a DiffCallback. The old list is owner.extras and the new list is
 * owner.items, each indexed by the position the caller passes in. A pair of non-null items is
 * judged by the DiffItemCallback in the owner's config, and a pair of nulls counts as the same.
 */
package unnamed;

public final class HistoryDiffCallback extends DiffCallback {
    public final TaskRunnable owner;

    public HistoryDiffCallback(TaskRunnable owner) {
        this.owner = owner;
    }

    @Override
    public boolean areContentsTheSame(int i, int i2) {
        Object oldItem = this.owner.extras.get(i);
        Object newItem = this.owner.items.get(i2);
        if (oldItem != null && newItem != null) {
            return ((DiffItemCallback) this.owner.owner.config.diffCallback).areContentsTheSame(oldItem, newItem);
        }
        // A null item against a non-null one gives false here. The other two comparisons throw
        // AssertionError in that case.
        return oldItem == null && newItem == null;
    }

    @Override
    public boolean areItemsTheSame(int i, int i2) {
        Object oldItem = this.owner.extras.get(i);
        Object newItem = this.owner.items.get(i2);
        if (oldItem != null && newItem != null) {
            return ((DiffItemCallback) this.owner.owner.config.diffCallback).areItemsTheSame(oldItem, newItem);
        }
        if (oldItem == null && newItem == null) {
            return true;
        }
        throw new AssertionError();
    }

    @Override
    public Object getChangePayload(int i, int i2) {
        Object oldItem = this.owner.extras.get(i);
        Object newItem = this.owner.items.get(i2);
        if (oldItem != null && newItem != null) {
            DiffItemCallback diffItemCallback = (DiffItemCallback) this.owner.owner.config.diffCallback;
            // The callback is only touched for its null check. No payload is ever produced, so a
            // changed item always gets null.
            diffItemCallback.getClass();
            return null;
        }
        throw new AssertionError();
    }

    @Override
    public int getNewListSize() {
        return this.owner.items.size();
    }

    @Override
    public int getOldListSize() {
        return this.owner.extras.size();
    }
}
