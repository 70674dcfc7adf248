/*
 * Holds immutable text field state: the text, a selection packed into one long with start in the
 * high 32 bits and end in the low 32 bits, and a composition the constructor always sets to null.
 * The constructor clamps both selection ends into 0..length of the text.
 */
package unnamed;

public final class TextFieldValue {
    public final rg5 composition;
    public final FeatureSource text;
    public final long selection;

    public TextFieldValue(int mask, long selection, String str) {
        // Bit 2 of mask set means no selection was given, so the rg5.b default replaces it.
        if ((mask & 2) != 0) {
            selection = rg5.b;
        }
        this.text = new FeatureSource(str);
        int length = this.text.text.length();
        int rangeDefault = rg5.c;
        // Clamp both ends of the packed selection to the bounds of the text.
        int start = (int) (selection >> 32);
        int clampedStart = start < 0 ? 0 : start;
        if (clampedStart > length) {
            clampedStart = length;
        }
        // Masking keeps only the low 32 bits, the end offset.
        int end = (int) (selection & 4294967295L);
        int clampedEnd = end < 0 ? 0 : end;
        if (clampedEnd > length) {
            clampedEnd = length;
        }
        // Repacks only when a bound moved; for text length 5, start 2 and end 9 become start 2 and
        // end 5.
        if (clampedStart != start || clampedEnd != end) {
            selection = RangeUtils.packRange(clampedStart, clampedEnd);
        }
        this.selection = selection;
        this.composition = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextFieldValue)) {
            return false;
        }
        TextFieldValue value = (TextFieldValue) other;
        // Equal only when selection, composition and text all match.
        return rg5.a(this.selection, value.selection) && qe2.a(this.composition, value.composition) && qe2.a(this.text, value.text);
    }

    @Override
    public final int hashCode() {
        // Mixes the selection into the text hash times 31, then adds the hash of composition.a
        // when a composition is present.
        int hash = ViewModelProviderHelper.mixHash(this.selection, this.text.hashCode() * 31, 31);
        rg5 composition = this.composition;
        return hash + (composition != null ? Long.hashCode(composition.a) : 0);
    }

    @Override
    public final String toString() {
        return "TextFieldValue(text='" + this.text + "', selection=" + rg5.e(this.selection) + ", composition=" + this.composition + ')';
    }
}
