/*
 * Draws a one-pixel line under the rows that a position predicate accepts. getItemOffsets reserves
 * the pixel and onDraw paints into it, and each asks listener on its own, so the predicate must
 * give the same answer for a position in both calls.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A one-pixel divider under each row the listener accepts (used by NasInformationFragment):
 * color is the line colour, listener gets the adapter position.
 */
class LineDecoration : RecyclerView.ItemDecoration() {
    var color: Int = 0
    /**
     * The default accepts every position, so each row, the last one included, gets a line.
     */
    var listener: (Int) -> Boolean = { true }
    private val paint = Paint()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Rows with no adapter position, such as a row being removed, get no gap and are skipped
        // by onDraw as well.
        if (position != RecyclerView.NO_POSITION && listener(position)) outRect.bottom = 1
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        paint.color = color
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !listener(position)) continue
            // The line starts at the child's bottom edge and fills the one-pixel gap reserved
            // below it.
            val top = child.bottom.toFloat()
            c.drawRect(child.left.toFloat(), top, child.right.toFloat(), top + 1, paint)
        }
    }
}
