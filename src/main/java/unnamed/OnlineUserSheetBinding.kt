package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velveza.component.PostponeSwipeRefreshLayout

/**
 * The views of the risk check's update page (layout online_user_sheet), used by
 * DrVelvezaUpdateFragment, which looks each view up and builds it: the firmware and the App
 * Central rows (title, status, icon) under a pull-to-refresh layout.
 */
class OnlineUserSheetBinding(
    val root: ConstraintLayout,
    val firmwareUpdateItem: ConstraintLayout,
    val firmwareTitle: TextView,
    val firmwareStatus: TextView,
    val firmwareIcon: ImageView,
    val appUpdateItem: ConstraintLayout,
    val appTitle: TextView,
    val appStatus: TextView,
    val appIcon: ImageView,
    val swipeRefresh: PostponeSwipeRefreshLayout,
)
