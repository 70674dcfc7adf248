package unnamed;

public abstract class RangeUtils {
    // Packs start into the high 32 bits and end into the low 32 bits.
    public static final long packRange(int i, int i2) {
        if (i < 0 || i2 < 0) {
            Preconditions6.fail("start and end cannot be negative. [start: " + i + ", end: " + i2 + "]");
        }
        int i3 = RangeDefaults.marker;
        return (((long) i2) & 4294967295L) | (((long) i) << 32);
    }
}
