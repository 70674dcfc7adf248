/*
 * ListItemState holds an index, a list of sibling items, and optional start and end offsets and
 * bounds. All four of those start null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListItemState implements ListMember {
    public final int index;
    public final List siblings;
    public Float startOffset;
    public Float endOffset;
    public Bound startBound;
    public Bound endBound;

    public ListItemState(int i, ArrayList arrayList) {
        this.index = i;
        this.siblings = arrayList;
        this.startOffset = null;
        this.endOffset = null;
        this.startBound = null;
        this.endBound = null;
    }

    @Override
    public final boolean isInList() {
        // ListItemState does not override equals, so contains finds this exact object, not an
        // equal-looking one.
        return this.siblings.contains(this);
    }
}
