/*
 * Immutable description of one highlight. It holds an anchor point, a shape animator and an
 * effect, each checked for null, plus a view that is not checked and so may be null.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public final class HighlightTarget {

    public final PointF anchor;

    public final PointAnimator shape;

    public final HighlightEffect effect;

    public final View view;

    public HighlightTarget(PointF pointF, PointAnimator pointAnimator, HighlightEffect highlightEffect, View view) {
        Intrinsics.checkNotNullParameter(pointF, "anchor");
        Intrinsics.checkNotNullParameter(pointAnimator, "shape");
        Intrinsics.checkNotNullParameter(highlightEffect, "effect");
        this.anchor = pointF;
        this.shape = pointAnimator;
        this.effect = highlightEffect;
        this.view = view;
    }
}
