/*
 * Exposes one slot of a ButtonShapeDrawable's cornerRadii array as a float property; index picks
 * the slot and must lie inside the array.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

/** Property for one indexed entry of a drawable's corner radii. */
public final class IndexedFloatProperty extends FloatProperty {

    public final int index;

    public IndexedFloatProperty(int index) {
        this.index = index;
    }

    @Override
    public final float getValue(ShapeAppearanceTarget target) {
        ButtonShapeDrawable drawable = (ButtonShapeDrawable) target;
        return drawable.cornerRadii == null ? 0f : drawable.cornerRadii[index];
    }

    @Override
    public final void setValue(ShapeAppearanceTarget target, float value) {
        ButtonShapeDrawable drawable = (ButtonShapeDrawable) target;
        // Writes only when the array exists and the value changes, so a repeated value triggers no
        // redraw.
        if (drawable.cornerRadii != null
                && drawable.cornerRadii[index] != value) {
            drawable.cornerRadii[index] = value;
            DispatchCallback callback = drawable.callback;
            if (callback != null) {
                float cornerSize = drawable.getSize();
                MaterialButton button = (MaterialButton) callback.target;
                // The button's x0 follows 11% of the drawable's size, truncated to int; for
                // example, a size of 40 gives 4. The button is updated and invalidated only when
                // that int changes.
                int insetHorizontal = (int) (cornerSize * 0.11f);
                if (button.x0 != insetHorizontal) {
                    button.x0 = insetHorizontal;
                    button.j();
                    button.invalidate();
                }
            }
            drawable.invalidateSelf();
        }
    }
}
