package unnamed

import android.widget.Button
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velveza.component.PostponeSwipeRefreshLayout

/**
 * The views of the auto-block tab (layout auto_black), used by AutoBlackFragment: root, the notice
 * box shown while auto-block is on, the on/off switch, the list, its refresh layout, the reload button
 * and the header row that opens the settings.
 */
class AutoBlackListBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val contentLayout: ConstraintLayout,
    @JvmField val autoBlackSwitch: SwitchCompat,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val swipeRefresh: PostponeSwipeRefreshLayout,
    @JvmField val button: Button,
    @JvmField val headerLayout: ConstraintLayout
)
