package unnamed

import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velveza.component.PostponeSwipeRefreshLayout

/**
 * The views of the trusted-list tab (layout fragment_trusted_list), used by TrustedListFragment:
 * root, the header row, the notice box, the list, its refresh layout and the reload button.
 */
class TrustedListBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val layout: ConstraintLayout,
    @JvmField val containerLayout: ConstraintLayout,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val swipeRefresh: PostponeSwipeRefreshLayout,
    @JvmField val button: Button
)
