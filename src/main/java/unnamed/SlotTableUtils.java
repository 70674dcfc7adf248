/*
 * SlotTableUtils assigns an owner to the ComposeScope found in the slot table for each listed
 * anchor.
 */
package unnamed;

import java.util.List;

public abstract class SlotTableUtils {
    public static void propagateOwner(DrawTarget drawTarget, List list, ScopeOwner recordModificationsOf) {
        if (!list.isEmpty()) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // For each anchor, the search result is read as a slot only when it falls before
                // the end computed from the next group start; otherwise EMPTY stands in. Entries
                // whose slot is not a ComposeScope are skipped.
                int anchorIndex = drawTarget.locate((LayoutBehavior) list.get(i));
                int groupStart = drawTarget.groupStart(anchorIndex);
                int search = drawTarget.search(drawTarget.groups, groupStart);
                Object obj;
                if (search < drawTarget.groupEnd(drawTarget.groups, drawTarget.groupStart(anchorIndex + 1))) {
                    obj = drawTarget.slots[drawTarget.slotIndexOf(search)];
                } else {
                    obj = ComposerSlots.EMPTY;
                }
                ComposeScope composeScope = obj instanceof ComposeScope ? (ComposeScope) obj : null;
                if (composeScope != null) {
                    composeScope.owner = recordModificationsOf;
                }
            }
        }
    }
}
