package unnamed;

/**
 * Holds a value coupled with its index number.
 */
public final class IndexedValue {
    public final int index;
    public final Object value;

    /**
     * Stores both fields as given; value may be null.
     */
    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }
}
