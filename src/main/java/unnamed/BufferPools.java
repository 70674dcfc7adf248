/*
 * Holds one shared default pool that every binding built by create reuses, and computes an average
 * item size plus spacing from a parameter holder.
 */
package unnamed;

import java.util.List;

public abstract class BufferPools {

    public static final MultiCallback3 DEFAULT_POOL = new MultiCallback3(9);

    public static GroupItemBinding create(int n, Converter converter) {
        IntValue value = new IntValue(n);
        return new GroupItemBinding(value, converter, DEFAULT_POOL, 2);
    }

    public static final int computeAverage(ParamHolder paramHolder) {
        List items = paramHolder.items;
        boolean bl = items.isEmpty();
        if (bl) {
            return 0;
        }
        int n2 = 0;
        for (Object obj : items) {
            OrderedItem item = (OrderedItem) obj;
            n2 += item.size;
        }
        // Integer division truncates: sizes 3 and 4 give 7 / 2 = 3, then spacing is added. An
        // empty list returned 0 earlier, without spacing, so this never divides by zero.
        return n2 / items.size() + paramHolder.spacing;
    }
}
