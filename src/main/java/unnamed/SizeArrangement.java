/*
 * arrange receives a density, a total size, item sizes and a layout direction, and writes into
 * outPositions; spacing returns 0 unless overridden.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface SizeArrangement {

    void arrange(ResourceRequester density, int totalSize, int[] sizes,
                 LayoutDirection layoutDirection, int[] outPositions);

    default float spacing() {
        return 0;
    }
}
