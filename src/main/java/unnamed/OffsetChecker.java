/*
 * Shared singleton that checks whether two longs differ by exactly the negated stored offset. With
 * the initial offset 0, matchesOffset(5, 5) is true.
 */
package unnamed;

public final class OffsetChecker {

    public static final OffsetChecker INSTANCE = new OffsetChecker();
    public final AtomicRef offset;

    public OffsetChecker() {
        Long initial = 0L;
        this.offset = new AtomicRef(initial);
    }

    public final boolean matchesOffset(long j, long j2) {
        return (j - j2) + ((Number) this.offset.getValue()).longValue() == 0;
    }
}
