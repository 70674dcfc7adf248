/*
 * Builds the list screen's four views in one step through inflate, which creates the layout and
 * casts each view it finds to its type. The constructor does no lookup, so code that calls it
 * directly must pass views it found itself.
 */
package unnamed

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.R
import com.velveza.component.PostponeSwipeRefreshLayout

/**
 * The views of the full packet-log list (layout activity_packet_log_list), used by PacketLogListActivity:
 * the toolbar and the events under a pull-to-refresh layout.
 */
class PacketLogListBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: Toolbar,
    @JvmField val swipeRefresh: PostponeSwipeRefreshLayout,
    @JvmField val recyclerView: RecyclerView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PacketLogListBinding {
            // Inflated with a null parent and attach false, so the caller must install v as its
            // content view; if the layout's root is not a LinearLayout, this cast throws.
            val v = inflater.inflate(R.layout.activity_packet_log_list, null, false) as LinearLayout
            // A missing id makes the cast of null to a non-null type throw here, not later at
            // first use.
            return PacketLogListBinding(v, v.findViewById<android.view.View>(R.id.toolbar) as Toolbar, v.findViewById<android.view.View>(R.id.packet_log_list_swipe_refresh) as PostponeSwipeRefreshLayout,
                v.findViewById<android.view.View>(R.id.recycler_view) as RecyclerView)
        }
    }
}
