/*
 * MinSizeModifier is a layout modifier that enforces an optional minimum width and height, where
 * NaN means unset. A minimum applies in measurement only when the incoming minimum on that axis is
 * 0. It is limited to the incoming maximum, and each intrinsic size query returns at least the
 * minimum.
 */
package unnamed;

public final class MinSizeModifier extends ModifierNodeBase implements androidx.compose.ui.node.f {
    public float minHeight;
    public float minWidth;

    @Override
    public final LayoutResult D(ResourceRequester resourceRequester, MeasurableChild measurable, long j) {
        int minWidthPx;
        int minHeightPx;
        float width = this.minWidth;
        // Example: if the minimum converts to 48 px, the incoming min is 0 and the max is 30, then
        // minWidthPx becomes 30. A nonzero incoming min is kept as it is.
        if (!Float.isNaN(width) && ConstraintsUtil.minWidth(j) == 0) {
            int px = resourceRequester.toPx(width);
            minWidthPx = ConstraintsUtil.maxWidth(j);
            if (px < 0) {
                px = 0;
            }
            if (px <= minWidthPx) {
                minWidthPx = px;
            }
        } else {
            minWidthPx = ConstraintsUtil.minWidth(j);
        }
        // The maximums pass through unchanged, so the adjusted minimum never exceeds them.
        int maxWidth = ConstraintsUtil.maxWidth(j);
        float height = this.minHeight;
        if (!Float.isNaN(height) && ConstraintsUtil.minHeight(j) == 0) {
            int px = resourceRequester.toPx(height);
            minHeightPx = ConstraintsUtil.maxHeight(j);
            if (px < 0) {
                px = 0;
            }
            if (px <= minHeightPx) {
                minHeightPx = px;
            }
        } else {
            minHeightPx = ConstraintsUtil.minHeight(j);
        }
        // The child is measured under the adjusted constraints. The result reports the child's
        // offsetX and offsetY and wraps the layout in an ActionDispatcher.
        PlaceableLayout layout = measurable.measure(ConstraintUtils.create(minWidthPx, maxWidth, minHeightPx, ConstraintsUtil.maxHeight(j)));
        return ResourceRequester.requestWithDefaults(resourceRequester, layout.offsetX, layout.offsetY, new ActionDispatcher(layout, 5));
    }

    /**
     * The result is the child's maximum intrinsic width, raised to the scope's value for minWidth,
     * or left alone when minWidth is NaN.
     */
    @Override
    public final int f(androidx.compose.ui.node.i scope, MeasurableChild measurable, int i) {
        int minPx;
        int maxIntrinsicWidth = measurable.maxIntrinsicWidth(i);
        float width = this.minWidth;
        if (!Float.isNaN(width)) {
            minPx = scope.f0(width);
        } else {
            minPx = 0;
        }
        if (maxIntrinsicWidth < minPx) {
            return minPx;
        }
        return maxIntrinsicWidth;
    }

    /**
     * The same rule is applied to the child's minimum intrinsic width.
     */
    @Override
    public final int g0(androidx.compose.ui.node.i scope, MeasurableChild measurable, int i) {
        int minPx;
        int minIntrinsicWidth = measurable.minIntrinsicWidth(i);
        float width = this.minWidth;
        if (!Float.isNaN(width)) {
            minPx = scope.f0(width);
        } else {
            minPx = 0;
        }
        if (minIntrinsicWidth < minPx) {
            return minPx;
        }
        return minIntrinsicWidth;
    }

    /**
     * The same rule applies to the maximum intrinsic height, using minHeight.
     */
    @Override
    public final int t0(androidx.compose.ui.node.i scope, MeasurableChild measurable, int i) {
        int minPx;
        int maxIntrinsicHeight = measurable.maxIntrinsicHeight(i);
        float height = this.minHeight;
        if (!Float.isNaN(height)) {
            minPx = scope.f0(height);
        } else {
            minPx = 0;
        }
        if (maxIntrinsicHeight < minPx) {
            return minPx;
        }
        return maxIntrinsicHeight;
    }

    /**
     * The same rule applies to the minimum intrinsic height, using minHeight.
     */
    @Override
    public final int u(androidx.compose.ui.node.i scope, MeasurableChild measurable, int i) {
        int minPx;
        int minIntrinsicHeight = measurable.minIntrinsicHeight(i);
        float height = this.minHeight;
        if (!Float.isNaN(height)) {
            minPx = scope.f0(height);
        } else {
            minPx = 0;
        }
        if (minIntrinsicHeight < minPx) {
            return minPx;
        }
        return minIntrinsicHeight;
    }
}
