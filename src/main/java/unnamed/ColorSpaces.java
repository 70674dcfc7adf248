/*
 * Defines packed long ids for four colour spaces and maps an id back to its name. isSameId is
 * plain equality, so only the exact packed value matches.
 */
package unnamed;

public abstract class ColorSpaces {
    public static final int noneId;
    public static final long rgbId;
    public static final long xyzId;
    public static final long labId;
    public static final long cmykId;

    static {
        int none = 0;
        noneId = none | 0;
        // Each id packs a component count in the high 32 bits and an index in the low 32 bits.
        long family = 3;
        rgbId = (family << 32) | (none | 0L);
        xyzId = (family << 32) | (1 | 0L);
        labId = (family << 32) | (2 | 0L);
        // family masked to 32 bits is 3, so Cmyk packs count 4 with index 3: (4 << 32) | 3.
        cmykId = (((long) 4) << 32) | (family & 0xFFFFFFFFL);
    }

    public static final boolean isSameId(long a, long b) {
        return a == b;
    }

    public static String nameOf(long id) {
        if (isSameId(id, rgbId)) return "Rgb";
        if (isSameId(id, xyzId)) return "Xyz";
        if (isSameId(id, labId)) return "Lab";
        if (isSameId(id, cmykId)) return "Cmyk";
        // Any id other than the four above, including noneId widened to long, gives "Unknown".
        return "Unknown";
    }
}
