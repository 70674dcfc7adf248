/*
 * Mutable record of an androidx.recyclerview.widget.o reference plus start and end offsets and top
 * and bottom values, all starting at null or zero.
 */
package unnamed;

public final class RecyclerLayoutState {
    public androidx.recyclerview.widget.o adapter;
    public int startOffset;
    public int endOffset;
    public int top;
    public int bottom;

    public RecyclerLayoutState() { }
}
