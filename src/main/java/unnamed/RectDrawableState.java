/*
 * Drawable constant state that adds a rectangle of bounds to the shape state. It makes new
 * CutoutDrawable instances tied to this state.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RectDrawableState extends ShapeDrawableState {
    public final RectF bounds;

    public RectDrawableState(ShapeAppearance2 shapeAppearance, RectF rectF) {
        super(shapeAppearance);
        this.bounds = rectF;
    }

    public RectDrawableState(RectDrawableState rectDrawableState) {
        super(rectDrawableState);
        // The copy holds the same RectF reference as the source, so changes through one state show
        // in the other.
        this.bounds = rectDrawableState.bounds;
    }

    @Override
    public final Drawable newDrawable() {
        CutoutDrawable drawable = new CutoutDrawable(this);
        // The state is assigned again after construction, then invalidateSelf asks for a redraw
        // with it.
        drawable.drawableState = this;
        drawable.invalidateSelf();
        return drawable;
    }
}
