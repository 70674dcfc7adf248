/*
 * Single-method contract that builds a ShapeOutline from a long size, a layout direction and a
 * density.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface OutlineFactory {
    ShapeOutline createOutline(long size, LayoutDirection layoutDirection, ScreenDensity density);
}
