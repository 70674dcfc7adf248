/*
 * Value wrapper around an output index. Equality and hashing use only the index, so two OutputIds
 * with the same index are interchangeable as map keys. toString renders the index through
 * outputName with the "Output-" prefix.
 */
package unnamed;

public final class OutputId {
    public final int index;

    public OutputId(int index) {
        this.index = index;
    }

    public static String outputName(int index) {
        return StringConcat.withPrefix(index, "Output-");
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof OutputId)) {
            return false;
        } else {
            int otherIndex = ((OutputId) obj).index;
            return this.index == otherIndex;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return outputName(this.index);
    }
}
