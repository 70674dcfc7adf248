/*
 * Collects lazy-list item ranges into an IntervalList. Each addItems call records a KeyedEntry
 * that starts at the running item count, then grows that count.
 */
package unnamed;

public final class LazyItemsScope extends androidx.compose.foundation.lazy.layout.b {
    public final IntervalList intervals = new IntervalList(9);

    /**
     * singleArgFunction runs against this scope during construction, so items are registered before first
     * use.
     */
    public LazyItemsScope(SingleArgFunction singleArgFunction) {
        singleArgFunction.apply3(this);
    }

    public final void addItems(int i, SingleArgFunction singleArgFunction, androidx.compose.runtime.internal.a aVar) {
        CameraZoomHolder cameraZoomHolder = new CameraZoomHolder(28, singleArgFunction, aVar);
        IntervalList intervalList = this.intervals;
        intervalList.getClass();
        // A negative count fails the precondition, and a count of zero records no entry at all.
        if (i < 0) {
            Preconditions.check("size should be >=0");
        }
        if (i == 0) {
            return;
        }
        // The entry starts where the previous ranges end; for example, size 5 plus addItems(3)
        // gives an entry at start 5 and a new size of 8.
        KeyedEntry entry = new KeyedEntry(intervalList.size, i, cameraZoomHolder);
        intervalList.size += i;
        ((ObjectVector) intervalList.entries).add(entry);
    }
}
