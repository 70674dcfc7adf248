/*
 * Layout modifier node that bounds its child's size by a min and max width and height in density
 * units, where NaN marks a bound as unset. resolveConstraints converts the four values to pixel
 * constraints. The measure method D then either clamps those into the incoming constraints
 * (enforceConstraints true) or lets set bounds override incoming ones while unset sides follow the
 * incoming values. The four intrinsic methods reuse resolveConstraints, and each answers from the
 * resolved bounds alone when a check on them holds, instead of asking the child.
 */
package unnamed;

import androidx.compose.ui.node.LayoutModifierNode;

public final class SizeModifierNode extends ModifierNode implements LayoutModifierNode {
    /**
     * Together with minHeight, maxWidth and maxHeight, this is read on every measure and intrinsic
     * call, so changes apply at the next layout pass.
     */
    public float minWidth;
    public float minHeight;
    public float maxWidth;
    public float maxHeight;
    /**
     * When true, D clamps the resolved bounds into the incoming ones and the intrinsic methods
     * pass the given size to the child unchanged. When false, set bounds replace incoming ones.
     */
    public boolean enforceConstraints;

    // Converts the size bounds to pixel constraints; a NaN bound leaves that side open.
    public final long resolveConstraints(final ResourceRequester resourceRequester) {
        int maxWidthPx;
        if (!Float.isNaN(this.maxWidth)) {
            maxWidthPx = resourceRequester.roundToPx(this.maxWidth);
            // Negative pixel sizes are raised to 0.
            if (maxWidthPx < 0) {
                maxWidthPx = 0;
            }
        }
        else {
            // An unset max becomes Integer.MAX_VALUE, leaving that side unbounded.
            maxWidthPx = Integer.MAX_VALUE;
        }
        int maxHeightPx;
        if (!Float.isNaN(this.maxHeight)) {
            maxHeightPx = resourceRequester.roundToPx(this.maxHeight);
            if (maxHeightPx < 0) {
                maxHeightPx = 0;
            }
        }
        else {
            maxHeightPx = Integer.MAX_VALUE;
        }
        int minWidthPx;
        if (!Float.isNaN(this.minWidth)) {
            minWidthPx = resourceRequester.roundToPx(this.minWidth);
            if (minWidthPx < 0) {
                minWidthPx = 0;
            }
            // The min is capped at the max so the pair stays ordered; for example, minWidth 200 px
            // with maxWidth 100 px gives a min of 100.
            if (minWidthPx > maxWidthPx) {
                minWidthPx = maxWidthPx;
            }
            // A min that ends up at Integer.MAX_VALUE is reset to 0, so an unbounded minimum is
            // never produced.
            if (minWidthPx == Integer.MAX_VALUE) {
                minWidthPx = 0;
            }
        }
        else {
            minWidthPx = 0;
        }
        // Same steps as for width, except that minHeightPx starts at 0 and is replaced only by a
        // finite clamped value.
        int minHeightPx = 0;
        if (!Float.isNaN(this.minHeight)) {
            int value = resourceRequester.roundToPx(this.minHeight);
            if (value < 0) {
                value = 0;
            }
            if (value > maxHeightPx) {
                value = maxHeightPx;
            }
            if (value != Integer.MAX_VALUE) {
                minHeightPx = value;
            }
        }
        return ConstraintsKt.a(minWidthPx, maxWidthPx, minHeightPx, maxHeightPx);
    }

    @Override
    public final MeasureResult D(final ResourceRequester resourceRequester, final MeasurableChild measurable, final long n) {
        // The NaN checks below still read the fields, because the resolved bounds cannot tell a
        // set min of 0 from an unset one.
        final long resolveConstraints = this.resolveConstraints(resourceRequester);
        long constraints;
        if (this.enforceConstraints) {
            final int incomingMinWidth = Constraints.j(n);
            final int incomingMaxWidth = Constraints.h(n);
            final int incomingMinHeight = Constraints.i(n);
            final int incomingMaxHeight = Constraints.g(n);
            // clamp every target bound into the incoming constraints
            int targetMinWidth = Constraints.j(resolveConstraints);
            // For example, incoming width 50..300 with resolved 0..400 gives 50..300, while
            // resolved 100..200 stays 100..200.
            if (targetMinWidth < incomingMinWidth) {
                targetMinWidth = incomingMinWidth;
            }
            if (targetMinWidth > incomingMaxWidth) {
                targetMinWidth = incomingMaxWidth;
            }
            int targetMaxWidth = Constraints.h(resolveConstraints);
            if (targetMaxWidth < incomingMinWidth) {
                targetMaxWidth = incomingMinWidth;
            }
            if (targetMaxWidth > incomingMaxWidth) {
                targetMaxWidth = incomingMaxWidth;
            }
            int targetMinHeight = Constraints.i(resolveConstraints);
            if (targetMinHeight < incomingMinHeight) {
                targetMinHeight = incomingMinHeight;
            }
            if (targetMinHeight > incomingMaxHeight) {
                targetMinHeight = incomingMaxHeight;
            }
            int targetMaxHeight = Constraints.g(resolveConstraints);
            if (targetMaxHeight < incomingMinHeight) {
                targetMaxHeight = incomingMinHeight;
            }
            if (targetMaxHeight > incomingMaxHeight) {
                targetMaxHeight = incomingMaxHeight;
            }
            constraints = ConstraintsKt.a(targetMinWidth, targetMaxWidth, targetMinHeight, targetMaxHeight);
        }
        else {
            int resultMinWidth;
            // A set min width wins outright; an unset one keeps the incoming min, lowered to the
            // resolved max. For example, incoming min 150 with maxWidth 100 set gives 100.
            if (!Float.isNaN(this.minWidth)) {
                resultMinWidth = Constraints.j(resolveConstraints);
            }
            else {
                resultMinWidth = Constraints.j(n);
                final int targetMaxWidth = Constraints.h(resolveConstraints);
                if (resultMinWidth > targetMaxWidth) {
                    resultMinWidth = targetMaxWidth;
                }
            }
            int resultMaxWidth;
            // A set max width wins outright; an unset one keeps the incoming max, raised to the
            // resolved min. For example, minWidth 200 set with incoming max 150 gives 200.
            if (!Float.isNaN(this.maxWidth)) {
                resultMaxWidth = Constraints.h(resolveConstraints);
            }
            else {
                resultMaxWidth = Constraints.h(n);
                final int targetMinWidth = Constraints.j(resolveConstraints);
                if (resultMaxWidth < targetMinWidth) {
                    resultMaxWidth = targetMinWidth;
                }
            }
            int resultMinHeight;
            // Heights follow the same rules as widths.
            if (!Float.isNaN(this.minHeight)) {
                resultMinHeight = Constraints.i(resolveConstraints);
            }
            else {
                resultMinHeight = Constraints.i(n);
                final int targetMaxHeight = Constraints.g(resolveConstraints);
                if (resultMinHeight > targetMaxHeight) {
                    resultMinHeight = targetMaxHeight;
                }
            }
            int resultMaxHeight;
            if (!Float.isNaN(this.maxHeight)) {
                resultMaxHeight = Constraints.g(resolveConstraints);
            }
            else {
                resultMaxHeight = Constraints.g(n);
                final int targetMinHeight = Constraints.i(resolveConstraints);
                if (resultMaxHeight < targetMinHeight) {
                    resultMaxHeight = targetMinHeight;
                }
            }
            constraints = ConstraintsKt.a(resultMinWidth, resultMaxWidth, resultMinHeight, resultMaxHeight);
        }
        // The child is measured once with the chosen constraints, and the result is built from
        // m2's offsetX and offsetY plus an ActionDispatcher wrapping m2.
        final PlaceableLayout m2 = measurable.measure(constraints);
        return ResourceRequester.requestWithDefaults(resourceRequester, m2.offsetX, m2.offsetY, new ActionDispatcher(m2, 2));
    }

    /**
     * When Constraints.f holds for the resolved bounds, their Constraints.h value is returned
     * without querying the child. Otherwise the given height goes to the child's
     * maxIntrinsicWidth, unchanged when enforceConstraints is set and passed through
     * ConstraintsKt.e first when it is not. The answer is then passed through ConstraintsKt.f with
     * the resolved bounds.
     */
    @Override
    public final int g0(final androidx.compose.ui.node.i scope, final MeasurableChild measurable, final int n) {
        final long resolveConstraints = this.resolveConstraints(scope);
        if (Constraints.f(resolveConstraints)) {
            return Constraints.h(resolveConstraints);
        }
        int height;
        if (this.enforceConstraints) {
            height = n;
        }
        else {
            height = ConstraintsKt.e(n, resolveConstraints);
        }
        return ConstraintsKt.f(measurable.maxIntrinsicWidth(height), resolveConstraints);
    }

    /**
     * Same steps as g0, but it asks the child for its minIntrinsicWidth.
     */
    @Override
    public final int f(final androidx.compose.ui.node.i scope, final MeasurableChild measurable, final int n) {
        final long resolveConstraints = this.resolveConstraints(scope);
        if (Constraints.f(resolveConstraints)) {
            return Constraints.h(resolveConstraints);
        }
        int height;
        if (this.enforceConstraints) {
            height = n;
        }
        else {
            height = ConstraintsKt.e(n, resolveConstraints);
        }
        return ConstraintsKt.f(measurable.minIntrinsicWidth(height), resolveConstraints);
    }

    /**
     * Mirrors g0 for heights: it checks Constraints.e and returns Constraints.g, adjusts the given
     * width with ConstraintsKt.f, and passes the child's maxIntrinsicHeight through
     * ConstraintsKt.e.
     */
    @Override
    public final int u(final androidx.compose.ui.node.i scope, final MeasurableChild measurable, final int n) {
        final long resolveConstraints = this.resolveConstraints(scope);
        if (Constraints.e(resolveConstraints)) {
            return Constraints.g(resolveConstraints);
        }
        int width;
        if (this.enforceConstraints) {
            width = n;
        }
        else {
            width = ConstraintsKt.f(n, resolveConstraints);
        }
        return ConstraintsKt.e(measurable.maxIntrinsicHeight(width), resolveConstraints);
    }

    /**
     * Same steps as u, but it asks the child for its minIntrinsicHeight.
     */
    @Override
    public final int t0(final androidx.compose.ui.node.i scope, final MeasurableChild measurable, final int n) {
        final long resolveConstraints = this.resolveConstraints(scope);
        if (Constraints.e(resolveConstraints)) {
            return Constraints.g(resolveConstraints);
        }
        int width;
        if (this.enforceConstraints) {
            width = n;
        }
        else {
            width = ConstraintsKt.f(n, resolveConstraints);
        }
        return ConstraintsKt.e(measurable.minIntrinsicHeight(width), resolveConstraints);
    }
}
