/*
 * Builds the packet-log tab's ten views through inflate, which creates the layout and then hands
 * each looked-up view to the constructor. The constructor only stores what it is given. inflate's
 * parent and attach go unchanged to LayoutInflater, so the fragment decides whether the layout
 * joins its container.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.R
import com.velveza.component.PostponeSwipeRefreshLayout

/**
 * The views of the Defender packet-log tab (layout fragment_packet_log), used by PacketLogFragment:
 * the retention and interval spinners with their rows, the summary row that opens the full list, the
 * empty note, and the latest events under a pull-to-refresh layout.
 */
class PacketLogTabBinding(
    @JvmField val root: LinearLayout,
    @JvmField val periodLayout: LinearLayout,
    @JvmField val periodSpinner: Spinner,
    @JvmField val dateLayout: LinearLayout,
    @JvmField val dateSpinner: Spinner,
    @JvmField val summaryLayout: ConstraintLayout,
    @JvmField val summaryText: TextView,
    @JvmField val emptyView: TextView,
    @JvmField val swipeRefresh: PostponeSwipeRefreshLayout,
    @JvmField val recycler: RecyclerView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): PacketLogTabBinding {
            // When attach is false, v is the layout's own root. When attach is true,
            // LayoutInflater returns parent instead, and the lookups below then search under
            // parent.
            val v: View = inflater.inflate(R.layout.fragment_packet_log, parent, attach)
            // The arguments follow the constructor's order. A missing id, or a view of another
            // type, makes its cast throw here, before the fragment reads any field.
            return PacketLogTabBinding(
                v as LinearLayout, v.findViewById<android.view.View>(R.id.packet_log_period_layout) as LinearLayout, v.findViewById<android.view.View>(R.id.packet_log_period_spinner) as Spinner,
                v.findViewById<android.view.View>(R.id.packet_log_date_layout) as LinearLayout, v.findViewById<android.view.View>(R.id.packet_log_date_spinner) as Spinner,
                v.findViewById<android.view.View>(R.id.packet_log_summary_layout) as ConstraintLayout, v.findViewById<android.view.View>(R.id.packet_log_summary_text) as TextView,
                v.findViewById<android.view.View>(R.id.packet_log_empty_view) as TextView, v.findViewById<android.view.View>(R.id.packet_log_swipe_refresh) as PostponeSwipeRefreshLayout,
                v.findViewById<android.view.View>(R.id.packet_log_recycler) as RecyclerView
            )
        }
    }
}
