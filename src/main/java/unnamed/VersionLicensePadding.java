/*
 * Immutable LayoutSpec value that bundles start and end PaddingSpecs, three DialogContentBindings,
 * and a width and height. Only versionPadding and licensePadding are null-checked, so start, end
 * and bottom may be null.
 */
package unnamed;

public final class VersionLicensePadding implements LayoutSpec {

    public final PaddingSpec start;
    public final DialogContentBinding bottom;
    public final PaddingSpec end;
    public final DialogContentBinding versionPadding;
    public final DialogContentBinding licensePadding;
    public final float width;
    public final float height;

    /**
     * The argument order is start, end, versionPadding, licensePadding, bottom, width, height,
     * which differs from the field declaration order; callers must follow this order.
     */
    public VersionLicensePadding(PaddingSpec start,
                                 PaddingSpec end,
                                 DialogContentBinding versionPadding,
                                 DialogContentBinding licensePadding,
                                 DialogContentBinding bottom,
                                 float width,
                                 float height) {
        NullChecks.checkParameter(versionPadding, "versionPadding");
        NullChecks.checkParameter(licensePadding, "licensePadding");
        this.start = start;
        this.end = end;
        this.versionPadding = versionPadding;
        this.licensePadding = licensePadding;
        this.bottom = bottom;
        this.width = width;
        this.height = height;
    }
}
