/*
 * Outline for a rounded rectangle. It keeps the rect parameters and, only when RectChecks reports
 * the rect is not simple, a path built up front. Bounds, equality and hash code all come from the
 * rect alone, so the path never affects comparison.
 */
package unnamed;

public final class ParamsWrapper extends ShapeOutline {
    public final RoundedBounds params;
    public final PathHolder handle;

    public ParamsWrapper(RoundedBounds adjustedArgs) {
        this.params = adjustedArgs;
        PathHolder path;
        // Only non-simple rounded rects need an explicit path
        if (!RectChecks.isSimple(adjustedArgs)) {
            path = PathFactory.create();
            PathTarget.addRoundRect(path, adjustedArgs);
        } else {
            path = null;
        }
        // A null handle marks the simple case, where no path was built.
        this.handle = path;
    }

    @Override
    public final BoundsData getBounds() {
        RoundedBounds rect = this.params;
        return new BoundsData(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParamsWrapper)) {
            return false;
        }
        return Equality.areEqual(this.params, ((ParamsWrapper) obj).params);
    }

    @Override
    public final int hashCode() {
        return this.params.hashCode();
    }
}
