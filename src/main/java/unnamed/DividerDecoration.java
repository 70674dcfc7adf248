/*
 * Adds a one-pixel gap below each row except the last in getItemOffsets, then fills that gap in
 * onDraw with a rectangle painted in color.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-pixel line under every row of a list but the last (its users set
 * the line colour through color or setDividerColor).
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * An unset value stays 0, which Android reads as fully transparent, so nothing shows until a
     * colour is set.
     */
    public int color;
    private final Paint paint = new Paint();

    public void setDividerColor(int color) {
        this.color = color;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // For example, with 5 items, positions 0 to 3 get a bottom offset of 1 and position 4 gets
        // 0.
        outRect.set(0, 0, 0, position < state.getItemCount() - 1 ? 1 : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The colour is read on every draw, so a change through setDividerColor shows on the next
        // redraw.
        paint.setColor(color);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) >= state.getItemCount() - 1) continue;
            // The line starts at the child's bottom edge, which is exactly the one-pixel gap
            // reserved in getItemOffsets.
            float y = child.getBottom();
            canvas.drawRect(child.getLeft(), y, child.getRight(), y + 1, paint);
        }
    }
}
