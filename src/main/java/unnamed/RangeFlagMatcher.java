/*
 * Compares value and size against the bounds start and end and accepts or rejects according to
 * flags. The flags hold four 3-bit groups: bits 0–2 for value against start, 4–6 for value against
 * end, 8–10 for size against start and 12–14 for size against end. In each group, bit 0 accepts
 * greater, bit 1 equal and bit 2 less. A group with no bits set is skipped, so flags of 0 always
 * match.
 */
package unnamed;

public final class RangeFlagMatcher {
    private static final int GREATER = 0b001;
    private static final int EQUAL = 0b010;
    private static final int LESS = 0b100;

    public int start;
    public int end;
    public int value;
    public int size;
    public int flags;

    /**
     * Returns {@code true} if every comparison selected in a 3-bit group of the flags
     * has one of the outcomes accepted by that group.
     */
    public final boolean matches() {

        boolean match = true;
        int size_int = size;
        int value_int = value;
        // Example: flags 0x21 with value 5, start 3 and end 5 gives GREATER for the first group
        // and EQUAL for the second (0x20 >> 4 = 0b010), so both pass.
        if ((flags & 7) != 0) {
            if (!((flags & ((value_int > start) ? GREATER : ((value_int == start) ? EQUAL : LESS))) != 0)) {
                match = false;
            }
        }
        if ((flags & 112) != 0) {
            if (!(((flags >> 4) & (value_int > end ? GREATER : (value_int == end ? EQUAL : LESS))) != 0)) {
                match = false;
            }
        }
        if ((flags & 1792) != 0) {
            if (!(((flags >> 8) & (size_int > start ? GREATER : (size_int == start ? EQUAL : LESS))) != 0)) {
                match = false;
            }
        }
        if ((flags & 28672) != 0) {
            if (!(((flags >> 12) & (size_int > end ? GREATER : (size_int == end ? EQUAL : LESS))) != 0)) {
                match = false;
            }
        }
        return match;
    }
}
