/*
 * Holds an owning ItemState, an index, and an initially empty list of items.
 */
package unnamed;

import java.util.ArrayList;

public final class SlotEntry {
    public final ItemState owner;
    public final int index;
    public final ArrayList items;

    public SlotEntry(ItemState owner, int index) {
        this.owner = owner;
        this.index = index;
        this.items = new ArrayList();
    }
}
