/*
 * Layout node that insets its child by padding from paddingValues, with left and right resolved
 * for the layout direction. The child is measured with constraints reduced by the total padding.
 * The node then reports the child size plus padding, clamped to the incoming constraints, and
 * places the child offset by the left and top padding.
 */
package unnamed;

public final class PaddingNode extends DelegatingNode implements androidx.compose.ui.node.f {
    public ComponentKey paddingValues;

    @Override
    public final MeasureOutcome D(ResourceRequester scope, MeasurableItem measurable, long j) {
        float left = this.paddingValues.leftPadding(scope.getLayoutDirection());
        float top = this.paddingValues.topPadding();
        float right = this.paddingValues.rightPadding(scope.getLayoutDirection());
        float bottom = this.paddingValues.bottomPadding();
        float zero = 0;
        // All four sides must be zero or more. The bitwise AND evaluates every comparison, even
        // after one has failed.
        int nonNegative = (DpUtil.compare(left, zero) >= 0 ? 1 : 0) & (DpUtil.compare(top, zero) >= 0 ? 1 : 0)
                & (DpUtil.compare(right, zero) >= 0 ? 1 : 0);
        if (((DpUtil.compare(bottom, zero) >= 0 ? 1 : 0) & nonNegative) == 0) {
            ArgumentChecks.fail("Padding must be non-negative");
        }
        // Each side is rounded to pixels on its own. For example, left 4 px and right 6 px give a
        // horizontal total of 10, so a child 100 px wide reports 110 before clamping.
        int f0 = scope.roundToPx(left);
        int horizontal = scope.roundToPx(right) + f0;
        int f01 = scope.roundToPx(top);
        int vertical = scope.roundToPx(bottom) + f01;
        PlaceableLayout placeable = measurable.measure(ConstraintMath.offset(j, -horizontal, -vertical));
        return ResourceRequester.requestWithDefaults(scope, ConstraintMath.constrainWidth(placeable.width + horizontal, j),
                ConstraintMath.constrainHeight(placeable.height + vertical, j), new OffsetPlacement(placeable, f0, f01, 2));
    }
}
