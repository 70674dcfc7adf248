/*
 * A single Comparator whose kind picks the ordering. Each case casts both arguments to its own
 * element type, so an instance may only compare the type its kind expects. Kinds 4 and 9 order
 * identically, and any kind above 9 falls through to the volume ordering.
 */
package unnamed;

import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.appcentral.bean.CategoryData;
import com.velveza.aimaster.adm.monitor.bean.VolumeData;

import java.util.Comparator;

import kotlin.Pair;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                AlphaItem alphaItem = (AlphaItem) obj;
                // The arguments are swapped, so larger alpha values sort first.
                return KotlinChecks.compare(((AlphaItem) obj2).alpha, alphaItem.alpha);
            case 1:
                CategoryData categoryData = (CategoryData) obj;
                CategoryData categoryData2 = (CategoryData) obj2;
                if (categoryData.getId() < categoryData2.getId()) {
                    return -1;
                }
                return categoryData.getId() > categoryData2.getId() ? 1 : 0;
            case 2:
                TaggedValue2 taggedValue = (TaggedValue2) obj;
                TaggedValue2 otherTaggedValue = (TaggedValue2) obj2;
                return KotlinChecks.compare(taggedValue.index, otherTaggedValue.index);
            case 3:
                byte[] bytes = (byte[]) obj;
                byte[] bytes2 = (byte[]) obj2;
                if (bytes.length != bytes2.length) {
                    // Shorter arrays sort first whatever their content. Equal lengths compare byte
                    // by byte as signed values, so 0x80 (-128) sorts before 0x01.
                    return bytes.length - bytes2.length;
                }
                for (int i = 0; i < bytes.length; i++) {
                    if (bytes[i] != bytes2[i]) {
                        return bytes[i] - bytes2[i];
                    }
                }
                return 0;
            case 4:
                GroupData groupData = (GroupData) obj;
                GroupData groupData2 = (GroupData) obj2;
                // Shorter gid strings sort first, and equal lengths fall back to String order.
                // Digit-only ids therefore sort numerically, for example '9' before '10'.
                if (groupData.getGid().length() < groupData2.getGid().length()) {
                    return -1;
                }
                return groupData.getGid().length() > groupData2.getGid().length() ? 1 : groupData.getGid().compareTo(groupData2.getGid());
            case 5:
                Pair pair = (Pair) obj;
                Pair pair2 = (Pair) obj2;
                // Orders pairs by second minus first, ascending. For example, (2,7) spans 5 and
                // (1,3) spans 2, so (1,3) comes first.
                return (((Number) pair.d()).intValue() - ((Number) pair.c()).intValue()) - (((Number) pair2.d()).intValue() - ((Number) pair2.c()).intValue());
            case 6:
                androidx.compose.ui.node.h node = (androidx.compose.ui.node.h) obj;
                androidx.compose.ui.node.h otherNode = (androidx.compose.ui.node.h) obj2;
                float f = node.F0.p.B0;
                float f2 = otherNode.F0.p.B0;
                // Nodes compare by the float reached through F0.p.B0; ties on that value fall back
                // to comparing w().
                return f != f2 ? Float.compare(f, f2) : KotlinChecks.compare(node.w(), otherNode.w());
            case 7:
                OrderedItem orderedItem = (OrderedItem) obj;
                OrderedItem orderedItem2 = (OrderedItem) obj2;
                return KotlinChecks.compare(orderedItem.order, orderedItem2.order);
            case 8:
                NamedHolder namedHolder = (NamedHolder) obj;
                NamedHolder namedHolder2 = (NamedHolder) obj2;
                // Plain String order, so uppercase ASCII letters sort before lowercase.
                return namedHolder.name.compareTo(namedHolder2.name);
            case 9:
                GroupData groupData3 = (GroupData) obj;
                GroupData groupData4 = (GroupData) obj2;
                if (groupData3.getGid().length() < groupData4.getGid().length()) {
                    return -1;
                }
                return groupData3.getGid().length() > groupData4.getGid().length() ? 1 : groupData3.getGid().compareTo(groupData4.getGid());
            default:
                VolumeData volumeData = (VolumeData) obj;
                VolumeData volumeData2 = (VolumeData) obj2;
                // Items of type 'volume' sort before all others; within each group, names sort in
                // String order.
                return (volumeData.getType().equals("volume") && !volumeData2.getType().equals("volume")) ? -1 : ((!volumeData.getType().equals("volume") && volumeData2.getType().equals("volume")) ? 1 : volumeData.getName().compareTo(volumeData2.getName()));
        }
    }
}
