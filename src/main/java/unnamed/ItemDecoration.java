/*
 * Reserves and paints a one-pixel gap under list rows. getItemOffsets decides which rows get the
 * gap, and onDraw calls it again for every visible child, so the painted line always matches the
 * space that was reserved.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list divider (its users set only color): each row but the last gets a
 * 1 px line of color below it.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    public int color;
    private final Paint paint = new Paint();

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With 5 items, positions 0 to 3 get the gap and position 4 (count minus one) gets none; a
        // view with no adapter position, or a list with no adapter, also gets none.
        if (position != RecyclerView.NO_POSITION && adapter != null && position < adapter.getItemCount() - 1) {
            outRect.set(0, 0, 0, 1);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The color is read on each draw, so a new value shows on the next redraw.
        paint.setColor(color);
        Rect offset = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // This reset is needed because getItemOffsets only writes the rect when a gap applies;
            // without it, a previous child's bottom would carry over and draw a line under the
            // last row.
            offset.setEmpty();
            getItemOffsets(offset, child, parent, state);
            if (offset.bottom > 0) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + offset.bottom, paint);
            }
        }
    }
}
