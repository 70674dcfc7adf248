/*
 * Exposes a List in one of two forms chosen by the constructor: a window onto an
 * ImmutableListBase, or an ArrayList of items surrounded by null placeholders. getSize, get and
 * subList each switch on kind, and both constructors pass 0 to the BaseList constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * List with two variants: a slice of another list (kind 0), or a list of items
 * padded with null placeholders before and after them (kind 1).
 */
public final class SnapshotListSlice extends BaseList {
    public final int kind;
    // Start of the slice, or the number of leading placeholders.
    public final int offset;
    // Length of the slice, or the number of trailing placeholders.
    public final int extent;
    public final List source;

    /**
     * The range is checked against the source size before the length is stored. startOffset 2 and
     * endOffset 5 give extent 3, covering source indices 2 to 4.
     */
    public SnapshotListSlice(ImmutableListBase source, int startOffset, int endOffset) {
        super(0);
        kind = 0;
        this.source = source;
        this.offset = startOffset;
        ListChecks.checkRange(startOffset, endOffset, source.getSize());
        this.extent = endOffset - startOffset;
    }

    /**
     * No range check is made here; the counts and the list are stored as given.
     */
    public SnapshotListSlice(ArrayList items, int placeholdersBefore, int placeholdersAfter) {
        super(0);
        kind = 1;
        this.offset = placeholdersBefore;
        this.extent = placeholdersAfter;
        this.source = items;
    }

    @Override
    public final int getSize() {
        switch (kind) {
            case 0:
                return extent;
            default:
                // For example, 3 items with 2 placeholders before and 4 after give size 9.
                return ((ArrayList) source).size() + offset + extent;
        }
    }

    @Override
    public final Object get(int index) {
        switch (kind) {
            case 0:
                ListChecks.checkIndex(index, extent);
                return ((ImmutableListBase) this.source).get(this.offset + index);
            default:
                {
                    ArrayList items = (ArrayList) this.source;
                    int before = this.offset;
                    // Tracing 2 placeholders before, 3 items and 4 after: indices 0 and 1 return
                    // null, and 2 to 4 return items 0 to 2. Indices 5 to 8 return null, while
                    // index 9 or any negative index throws.
                    if (index < 0 || index >= before) {
                        if (index < items.size() + before && before <= index) {
                            return items.get(index - before);
                        }
                        int itemsEnd = items.size() + before;
                        if (index >= getSize() || itemsEnd > index) {
                            throw new IndexOutOfBoundsException(TextUtil.joinToBuilder(index,
                                    "Illegal attempt to access index ",
                                    " in ItemSnapshotList of size ").append(getSize()).toString());
                        }
                    }
                    // Indices inside the placeholder ranges have no item.
                    return null;
                }
        }
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        switch (kind) {
            case 0:
                {
                    ListChecks.checkRange(fromIndex, toIndex, extent);
                    int start = this.offset;
                    // The new slice reads the same source with shifted bounds: offset 2 with
                    // subList(1, 3) gives source indices 3 to 4. Kind 1 falls back to BaseList.
                    return new SnapshotListSlice((ImmutableListBase) source, fromIndex + start, start + toIndex);
                }
            default:
                return super.subList(fromIndex, toIndex);
        }
    }
}
