/*
 * Sets only the left and right handwriting bounds offsets on a SearchBar; top and bottom stay
 * zero.
 */
package unnamed;

import com.google.android.material.search.SearchBar;

public abstract class SearchBarHelper {
    public static void applyHandwritingOffsets(SearchBar searchBar, float offsetLeft, float offsetRight) {
        searchBar.setHandwritingBoundsOffsets(offsetLeft, 0.0f, offsetRight, 0.0f);
    }
}
