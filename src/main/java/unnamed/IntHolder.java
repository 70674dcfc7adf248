/*
 * A mutable int box whose toString shows its value and its identity hash in hex.
 */
package unnamed;

public final class IntHolder {
    public int element = 0;

    @Override
    public final String toString() {
        int element = this.element;
        int hashCode = hashCode();
        // The radix is validated before conversion. For example, element 5 with hash 255 gives
        // "IntRef(element = 5)@ff".
        RadixUtils.checkRadix(16);
        String hex = Integer.toString(hashCode, 16);
        Intrinsics.checkNotNullExpressionValue(hex, "toString(...)");
        return "IntRef(element = " + element + ")@" + hex;
    }
}
