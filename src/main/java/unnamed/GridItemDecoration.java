package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a paged grid (used by AdmFragment): each page holds rowCount rows of
 * columnCount cells, and spacing pixels are shared out evenly between neighbouring cells, so cells
 * on a page edge get less on that side.
 */
public final class GridItemDecoration extends RecyclerView.ItemDecoration {
    public final int rowCount;
    public final int columnCount;
    public final int spacing;

    public GridItemDecoration(int rowCount, int columnCount, int spacing) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int index = position % (rowCount * columnCount);
        int column = index % columnCount;
        int row = index / columnCount;
        // E.g. 3 columns and 24 px: columns get 0/16, 8/8 and 16/0 left/right.
        outRect.left = column * spacing / columnCount;
        outRect.right = spacing - (column + 1) * spacing / columnCount;
        outRect.top = row * spacing / rowCount;
        outRect.bottom = spacing - (row + 1) * spacing / rowCount;
    }
}
