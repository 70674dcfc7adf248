package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A one-pixel divider under every row (used by NetworkFragment): divider is its colour,
 * horizontalMarginProvider gives the (left, right) inset of the line under a position, dividerHeight its
 * thickness in pixels (TrustedListFragment sets 1 dp).
 */
class ListDividerDecoration : RecyclerView.ItemDecoration() {
    var divider: Int = 0
    var dividerHeight: Int = 1
    var horizontalMarginProvider: (Int) -> Pair<Int, Int> = { 0 to 0 }
    private val paint = Paint()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = dividerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        paint.color = divider
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val (left, right) = horizontalMarginProvider(position)
            val top = child.bottom.toFloat()
            c.drawRect((child.left + left).toFloat(), top, (child.right - right).toFloat(), top + dividerHeight, paint)
        }
    }
}
