package unnamed;

import com.google.android.material.search.SearchBar;

public abstract class SearchBarHelper {
    public static void applyHandwritingOffsets(SearchBar searchBar, float f, float f2) {
        // Only the horizontal offsets are set; top and bottom are always zero.
        searchBar.setHandwritingBoundsOffsets(f, 0.0f, f2, 0.0f);
    }
}
