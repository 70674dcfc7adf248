/*
 * Layout spec that reads slot 0 of drawScope as an Object[] and appends each element, in array
 * order, to drawPath; the other arguments go unused.
 */
package unnamed;

public final class ObjectArrayWriter extends LayoutSpec {
    public static final ObjectArrayWriter DEFAULT;

    static {
        // The shared DEFAULT instance is built with the arguments 0, 1, 1.
        ObjectArrayWriter objectArrayWriter = new ObjectArrayWriter(0, 1, 1);
        DEFAULT = objectArrayWriter;
    }

    public ObjectArrayWriter(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void layout(rw drawScope, DrawPath drawPath, DrawTarget drawTarget, FragmentInitialBinding fragmentInitialBinding, ItemLookup itemLookup) {
        // A value that is not an Object[] fails the cast with ClassCastException; an empty array
        // adds nothing.
        Object[] objectArr = (Object[]) drawScope.getValue(0);
        for (Object obj : objectArr) {
            drawPath.add(obj);
        }
    }
}
