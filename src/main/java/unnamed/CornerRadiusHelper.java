package unnamed;

import com.google.android.material.button.MaterialButton;

/**
 * Reads and writes the value through the static accessors of {@link MaterialButton}.
 */
public final class CornerRadiusHelper extends CornerRadiusBase {
    /**
     * Both accessors cast the view to MaterialButton, so any other ShapeAppearanceTarget throws
     * ClassCastException.
     */
    @Override public final float getCornerRadius(ShapeAppearanceTarget view) { return MaterialButton.b(  (MaterialButton) view); }
    @Override public final void  setCornerRadius(ShapeAppearanceTarget view, float r) {        MaterialButton.c((MaterialButton) view, r);    }
}
