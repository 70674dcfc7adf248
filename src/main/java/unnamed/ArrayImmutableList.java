/*
 * Fixed list backed directly by the given Object array; the superclass receives its length, and
 * get reads the array.
 */
package unnamed;

public final class ArrayImmutableList extends ImmutableList2 {

    public static final ArrayImmutableList EMPTY = new ArrayImmutableList(new Object[0]);

    public final Object[] elements;

    public ArrayImmutableList(Object[] elements) {
        super(elements.length, 0);
        this.elements = elements;
    }

    @Override
    public final Object get(int index) {
        return elements[index];
    }
}
