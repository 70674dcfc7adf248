/*
 * Holds a key and the two values offered for it, and turns them into an IllegalArgumentException
 * that describes the clash as two key=value pairs.
 */
package unnamed;

public final class KeyedTriple {
    public final Object firstValue;
    public final Object key;
    public final Object secondValue;

    public KeyedTriple(Object key, Object firstValue, Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * The key appears twice, once before each value, and the second pair is appended as
     * key=secondValue. String.valueOf prints null parts as null instead of throwing. The exception
     * is returned for the caller to throw.
     */
    public final IllegalArgumentException duplicateKeyException() {
        Object obj = this.key;
        String strValueOf = String.valueOf(obj);
        String strValueOf2 = String.valueOf(this.firstValue);
        String strValueOf3 = String.valueOf(obj);
        String strValueOf4 = String.valueOf(this.secondValue);
        StringBuilder builder = ViewModelProviderHelper.concatToBuilder("Multiple entries with same key: ", strValueOf, "=", strValueOf2, " and ");
        builder.append(strValueOf3);
        builder.append("=");
        builder.append(strValueOf4);
        return new IllegalArgumentException(builder.toString());
    }
}
