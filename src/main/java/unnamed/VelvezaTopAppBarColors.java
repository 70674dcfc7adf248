/*
 * Immutable pair of app-bar colors and a packed title color. equals compares the app-bar colors by
 * value and the title color through ColorComponents. hashCode combines the app-bar hash times 31
 * with the title color's Long hash, so equal objects hash alike.
 */
package unnamed;

public final class VelvezaTopAppBarColors {
    public final AppBarColorSpec appBarColors;
    public final long titleColor;

    public VelvezaTopAppBarColors(AppBarColorSpec appBarColorSpec, long j) {
        this.appBarColors = appBarColorSpec;
        this.titleColor = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VelvezaTopAppBarColors)) {
            return false;
        }
        VelvezaTopAppBarColors velvezaTopAppBarColors = (VelvezaTopAppBarColors) obj;
        return Intrinsics.areEqual(this.appBarColors, velvezaTopAppBarColors.appBarColors) && ColorComponents.isEqual(this.titleColor, velvezaTopAppBarColors.titleColor);
    }

    @Override
    public final int hashCode() {
        // Throws if appBarColors is null, whereas equals tolerates null there.
        int i = this.appBarColors.hashCode() * 31;
        int h = ColorComponents.hashOffset;
        return Long.hashCode(this.titleColor) + i;
    }

    @Override
    public final String toString() {
        // The packed long color is rendered through ColorComponents rather than printed as a raw
        // number.
        String titleText = ColorComponents.toText(this.titleColor);
        return "VelvezaTopAppBarColors(appBarColors=" + this.appBarColors + ", titleColor=" + titleText + ")";
    }
}
