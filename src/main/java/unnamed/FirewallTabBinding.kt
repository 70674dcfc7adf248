package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.R
import com.velveza.component.PostponeSwipeRefreshLayout

/**
 * The views of the Defender firewall tab (layout v_ai_master_protection), used by FirewallFragment and
 * the cases of its result handler: the on/off switch, the content shown while the firewall is on (profile
 * spinner and its row, the row that creates the missing profiles, the profile list under pull-to-refresh).
 */
class FirewallTabBinding(
    @JvmField val root: LinearLayout,
    @JvmField val switchView: SwitchCompat,
    @JvmField val contentLayout: LinearLayout,
    @JvmField val profileLayout: LinearLayout,
    @JvmField val profileSpinner: Spinner,
    @JvmField val emptyLayout: ConstraintLayout,
    @JvmField val toggleLayout: LinearLayout,
    @JvmField val swipeRefresh: PostponeSwipeRefreshLayout,
    @JvmField val recyclerView: RecyclerView
) {
    companion object {
        @JvmStatic
        fun bind(v: View): FirewallTabBinding = FirewallTabBinding(
            v as LinearLayout, v.findViewById<View>(R.id.firewall_switch) as SwitchCompat,
            v.findViewById<View>(R.id.firewall_content_layout) as LinearLayout, v.findViewById<View>(R.id.firewall_profile_layout) as LinearLayout,
            v.findViewById<View>(R.id.firewall_profile_spinner) as Spinner, v.findViewById<View>(R.id.firewall_empty_layout) as ConstraintLayout,
            v.findViewById<View>(R.id.firewall_toggle_layout) as LinearLayout, v.findViewById<View>(R.id.firewall_swipe_refresh) as PostponeSwipeRefreshLayout,
            v.findViewById<View>(R.id.firewall_recycler_view) as RecyclerView
        )
    }
}
