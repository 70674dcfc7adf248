/*
 * Holds cursor state over a layout and steps an index one past either end of an ordered item list.
 */
package unnamed;

public final class LayoutCursor {
    public LayoutSnapshot snapshot;
    public int index;
    public float weight;
    public int count;
    public boolean flag;

    /**
     * With items indexed 4 to 9, true gives 10 and false gives 3.
     */
    public static int stepIndex(ParamHolder paramHolder, boolean z) {
        if (z) {
            return ((OrderedItem) ListUtils.last(paramHolder.items)).index + 1;
        }
        return ((OrderedItem) ListUtils.first(paramHolder.items)).index - 1;
    }
}
