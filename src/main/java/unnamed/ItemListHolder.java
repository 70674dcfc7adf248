/*
 * Wraps a list of stack-trace frames. checkItems touches each frame by index and returns false
 * once the whole list has been walked.
 */
package unnamed;

import java.util.List;

public final class ItemListHolder {

    public final List<ComposeStackTraceFrame> items;

    public ItemListHolder(List<ComposeStackTraceFrame> list) {
        this.items = list;
    }

    public final boolean checkItems() {
        List<ComposeStackTraceFrame> items = this.items;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            // Fails on a null element
            items.get(i).getClass();
        }
        return false;
    }
}
