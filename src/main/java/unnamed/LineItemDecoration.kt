package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list divider (used by TemperatureFragment): the listener sets the offsets of each row
 * (offset, adapter position, list, row view); a row given a bottom offset gets a line of color in it.
 */
class LineItemDecoration : RecyclerView.ItemDecoration() {
    var color: Int = 0
    private var listener: ((Rect, Int, RecyclerView, View) -> Unit)? = null
    private val paint = Paint()

    fun setOnItemDecorationListener(listener: (Rect, Int, RecyclerView, View) -> Unit) {
        this.listener = listener
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION) listener?.invoke(outRect, position, parent, view)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        paint.color = color
        val offset = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            offset.setEmpty()
            listener?.invoke(offset, position, parent, child)
            if (offset.bottom > 0) {
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + offset.bottom).toFloat(), paint)
            }
        }
    }
}
