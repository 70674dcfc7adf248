/*
 * Immutable value object with eight shape slots, from extraSmall to extraExtraLarge. The only
 * constructor fills each slot from the matching ThemeDefaults2 default. equals, hashCode and
 * toString cover all eight fields, so two instances are equal exactly when every slot matches.
 */
package unnamed;

public final class Shapes2 {
    public final ShapeAppearance extraSmall;
    public final ShapeAppearance small;
    public final ShapeAppearance medium;
    public final ShapeAppearance large;
    public final ShapeAppearance extraLarge;
    public final ShapeAppearance largeIncreased;
    public final ShapeAppearance extraLargeIncreased;
    public final ShapeAppearance extraExtraLarge;

    /**
     * Each CornerTreatment default is stored in a ShapeAppearance field, so CornerTreatment must
     * be assignable to ShapeAppearance.
     */
    public Shapes2() {
        CornerTreatment extraSmallShape = ThemeDefaults2.extraSmall;
        CornerTreatment smallShape = ThemeDefaults2.small;
        CornerTreatment mediumShape = ThemeDefaults2.medium;
        CornerTreatment largeShape = ThemeDefaults2.large;
        CornerTreatment largeIncreasedShape = ThemeDefaults2.largeIncreased;
        CornerTreatment extraLargeShape = ThemeDefaults2.extraLarge;
        CornerTreatment extraLargeIncreasedShape = ThemeDefaults2.extraLargeIncreased;
        CornerTreatment extraExtraLargeShape = ThemeDefaults2.extraExtraLarge;
        this.extraSmall = extraSmallShape;
        this.small = smallShape;
        this.medium = mediumShape;
        this.large = largeShape;
        this.extraLarge = extraLargeShape;
        this.largeIncreased = largeIncreasedShape;
        this.extraLargeIncreased = extraLargeIncreasedShape;
        this.extraExtraLarge = extraExtraLargeShape;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (!(obj instanceof Shapes2)) { return false; }
        Shapes2 sh = (Shapes2) obj;
        // Fields are compared with null-tolerant areEqual in declaration order, stopping at the
        // first difference.
        if (!Intrinsics.areEqual(this.extraSmall, sh.extraSmall)) { return false; }
        if (!Intrinsics.areEqual(this.small, sh.small)) { return false; }
        if (!Intrinsics.areEqual(this.medium, sh.medium)) { return false; }
        if (!Intrinsics.areEqual(this.large, sh.large)) { return false; }
        if (!Intrinsics.areEqual(this.extraLarge, sh.extraLarge)) { return false; }
        if (!Intrinsics.areEqual(this.largeIncreased, sh.largeIncreased)) { return false; }
        if (!Intrinsics.areEqual(this.extraLargeIncreased, sh.extraLargeIncreased)) { return false; }
        return Intrinsics.areEqual(this.extraExtraLarge, sh.extraExtraLarge);
    }

    @Override
    public final int hashCode() {
        // Fold with multiplier 31 in declaration order: ((extraSmall·31 + small)·31 + medium)… ·31
        // + extraExtraLarge. Unlike equals, it calls hashCode on each field directly, so all eight
        // must be non-null.
        return this.extraExtraLarge.hashCode() + ((this.extraLargeIncreased.hashCode() + ((this.largeIncreased.hashCode() + ((this.extraLarge.hashCode() + ((this.large.hashCode() + ((this.medium.hashCode() + ((this.small.hashCode() + (this.extraSmall.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The output uses the prefix Shapes(, prints largeIncreased before extraLarge and labels
        // one field extralargeIncreased, exactly as written.
        return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", largeIncreased=" + this.largeIncreased + ", extraLarge=" + this.extraLarge + ", extralargeIncreased=" + this.extraLargeIncreased + ", extraExtraLarge=" + this.extraExtraLarge + ")";
    }
}
