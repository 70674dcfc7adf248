/*
 * Value holder pairing a tint colour stored as a long with an icon-button colour object, with
 * equality, hashing and text built from both.
 */
package unnamed;

public final class CancelIconButtonColors {
    public final ComposeContext iconButtonColors;
    public final long tint;

    public CancelIconButtonColors(long tint, ComposeContext iconButtonColors) {
        this.tint = tint;
        this.iconButtonColors = iconButtonColors;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CancelIconButtonColors)) {
            return false;
        }
        CancelIconButtonColors cancelIconButtonColors = (CancelIconButtonColors) obj;
        // Tints are compared with ColorComponents.isEqualColor rather than ==, and the colour
        // objects with the null-tolerant Intrinsics.areEqual.
        return ColorComponents.isEqualColor(this.tint, cancelIconButtonColors.tint) && Intrinsics.areEqual(this.iconButtonColors, cancelIconButtonColors.iconButtonColors);
    }

    @Override
    public final int hashCode() {
        int seed = ColorComponents.hashSeed;
        // The hash is 31 times the tint's long hash plus the colour object's hash; a tint of 0
        // hashes to 0, leaving only iconButtonColors.hashCode(), which must not be null here.
        int tintHash = Long.hashCode(this.tint) * 31;
        return this.iconButtonColors.hashCode() + tintHash;
    }

    @Override
    public final String toString() {
        String m = ColorComponents.colorToString(this.tint);
        ComposeContext composeContext = this.iconButtonColors;
        // The text label says OutlinedCancelIconButtonColors, which differs from the class name.
        return "OutlinedCancelIconButtonColors(tint=" + m + ", iconButtonColors=" + composeContext + ")";
    }
}
