/*
 * Value-type font family wrapping one typeface holder; equality, hashing and the string form all
 * delegate to that holder, so two instances with equal holders compare equal and hash alike.
 */
package unnamed;

public final class LoadedFontFamily extends FontFamilies {
    public final TaggedHolder typeface;

    public LoadedFontFamily(TaggedHolder typeface) {
        this.typeface = typeface;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadedFontFamily)) {
            return false;
        }
        return this.typeface.equals(((LoadedFontFamily) obj).typeface);
    }

    @Override
    public final int hashCode() {
        return this.typeface.hashCode();
    }

    @Override
    public final String toString() {
        return "LoadedFontFamily(typeface=" + this.typeface + ')';
    }
}
