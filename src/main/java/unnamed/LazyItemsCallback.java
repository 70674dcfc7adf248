/*
 * Function object with two behaviors chosen by constructor: the int-only form always throws
 * IndexOutOfBoundsException naming index, and the other form adds ResultData entries for
 * consecutive indices, starting at index, to a SlotEntry.
 */
package unnamed;

public final class LazyItemsCallback implements SingleArgFunction {
    public final int kind;
    public final int index;

    public LazyItemsCallback(androidx.compose.foundation.lazy.b owner, int i) {
        this.kind = 1;
        this.index = i;
    }

    public LazyItemsCallback(int i) {
        this.kind = 0;
        this.index = i;
    }

    @Override
    public final Object apply3(Object obj) {
        switch (this.kind) {
            case 0:
                ((Integer) obj).intValue();
                throw new IndexOutOfBoundsException(ProcessUtils.concatIntChar("Collection doesn't contain element at index ", this.index, '.'));
            default:
                SlotEntry slotEntry = (SlotEntry) obj;
                SnapshotHandle currentSnapshot = SnapshotHelper.currentSnapshot();
                SingleArgFunction readObserver = currentSnapshot != null ? currentSnapshot.readObserver() : null;
                SnapshotHelper.enter(currentSnapshot, SnapshotHelper.makeCurrentNonObservable(currentSnapshot), readObserver);
                int i = slotEntry.index;
                // A slot index of -1 means two entries, otherwise that many; for example, index 5
                // with slot index 3 adds entries for 5, 6 and 7, each only when the owner's state
                // is non-null.
                int i2 = i == -1 ? 2 : i;
                for (int i3 = 0; i3 < i2; i3++) {
                    int i4 = this.index + i3;
                    ItemState itemState = slotEntry.owner;
                    LazyValue lazyValue = itemState.state;
                    if (lazyValue != null) {
                        slotEntry.items.add(new ResultData(lazyValue, i4, itemState.queue, null));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
