/*
 * Holds a text style as an immutable value: label, width and height, x and y offsets, font weight,
 * colour, font style and a padding flag. equals and hashCode cover these fields and leave out
 * instanceId. Each constructor call draws instanceId from a static counter under a shared lock, so
 * two equal keys can carry different ids.
 */
package unnamed;

public final class TextStyleKey {
    public final String label;
    public final float width;
    public final float height;
    public final float xOffset;
    public final float yOffset;
    public final ValueSeries fontWeight;
    public final long color;
    public final int fontStyle;
    public final boolean includeFontPadding;
    public final int instanceId;
    public static final OptionalModuleProvider lock = new OptionalModuleProvider(10);
    /**
     * Next id to hand out, starting at 0, so the first key gets 0 and the second gets 1.
     */
    public static int instanceCounter = 0;

    public TextStyleKey(String label, float width, float height, float xOffset, float yOffset, ValueSeries fontWeight, long color, int fontStyle, boolean includeFontPadding) {
        int make;
        OptionalModuleProvider lockProvider;

        // every instance takes a unique id from the shared counter
        lockProvider = TextStyleKey.lock;
        // Reading and incrementing under one lock keeps two constructor calls running at once from
        // taking the same id.
        synchronized (lockProvider) {
            int originalValue = TextStyleKey.instanceCounter;

            TextStyleKey.instanceCounter = originalValue + 1;

            make = originalValue;
        }
        this.label = label;
        this.width = width;
        this.height = height;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.fontWeight = fontWeight;
        this.color = color;
        this.fontStyle = fontStyle;
        this.includeFontPadding = includeFontPadding;
        this.instanceId = make;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextStyleKey)) {
            return false;
        }
        TextStyleKey key = (TextStyleKey) other;

        String str = key.label;
        if (!qe2.a(label, str)) {
            return false;
        }

        // Width and height are compared through h61.b, while the offsets below use plain float ==,
        // under which NaN never matches and 0.0 equals -0.0.
        if (!h61.b(width, key.width)) {
            return false;
        }

        if (!h61.b(height, key.height)) {
            return false;
        }
        boolean areEqual;
        if (xOffset == key.xOffset) {
            areEqual = true;
        } else {
            areEqual = false;
        }
        if (!areEqual) {
            return false;
        }
        if (yOffset == key.yOffset) {
            areEqual = true;
        } else {
            areEqual = false;
        }
        if (!areEqual) {
            return false;
        }
        // fontWeight must not be null here, or this call throws; hashCode makes the same
        // assumption.
        if (!fontWeight.equals(key.fontWeight)) {
            return false;
        }
        if (!ColorComponents.areEqual(color, key.color)) {
            return false;
        }
        if (fontStyle != key.fontStyle) {
            return false;
        }
        if (includeFontPadding != key.includeFontPadding) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int r;
        int x;

        // Folds the fields in the order equals checks them, multiplying by 31 between steps, and
        // leaves out instanceId just as equals does.
        r = label.hashCode() * 31;

        r = ProcessUtils.hashFloat(r, width, 31);
        r = ProcessUtils.hashFloat(r, height, 31);
        r = ProcessUtils.hashFloat(r, xOffset, 31);
        r = ProcessUtils.hashFloat(r, yOffset, 31);
        r = (fontWeight.hashCode() + r) * 31;
        x = ColorComponents.stable;
        r = ViewModelProviderHelper.hashLong(color, r, 31);
        r = ViewInflater.hashInt(fontStyle, r, 31);
        // The boolean is added last, with no further multiply.
        r = Boolean.hashCode(includeFontPadding) + r;

        return r;
    }
}
