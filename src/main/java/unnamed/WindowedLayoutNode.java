/*
 * Layout step that checks whether the record in state slot 0 has an entry in the binding's map. If
 * it does, the binding's current value is pushed onto its saved list and the entry's value becomes
 * current. If the map is null or holds no entry for the record, nothing changes. DEFAULT is a
 * shared instance built with arguments 0, 1 and 1.
 */
package unnamed;

import java.util.ArrayList;

public final class WindowedLayoutNode extends LayoutSpec {
    public static final WindowedLayoutNode DEFAULT = new WindowedLayoutNode(0, 1, 1);

    public WindowedLayoutNode(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void layout(DrawArgs drawArgs, DrawPath drawPath, DrawTarget drawTarget, FragmentInitialBinding fragmentInitialBinding, ItemLookup itemLookup) {
        ObjectMultiMap objectMultiMap;
        MappedEntry mappedEntry;
        DerivedStateRecord derivedStateRecord = (DerivedStateRecord) drawArgs.getState(0);
        if ((objectMultiMap = (ObjectMultiMap) fragmentInitialBinding.map) != null && (mappedEntry = (MappedEntry) objectMultiMap.get(derivedStateRecord)) != null) {
            ArrayList arrayList = (ArrayList) fragmentInitialBinding.saved;
            // The saved list is created on the first push, so bindings that never switch values
            // carry no list.
            if (arrayList == null) {
                arrayList = new ArrayList();
                fragmentInitialBinding.saved = arrayList;
            }
            // The old current value is saved before it is overwritten, so successive switches
            // stack up in push order.
            arrayList.add((ValueVector) fragmentInitialBinding.current);
            fragmentInitialBinding.current = mappedEntry.value;
        }
    }
}
