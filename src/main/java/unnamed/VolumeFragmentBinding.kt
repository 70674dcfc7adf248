package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.R
import com.velveza.component.PostponeSwipeRefreshLayout

/**
 * View binding of a list screen: the root, its list and the pull-to-refresh around it (VolumeFragment
 * binds layout volume_fragment; the access-control steps build it directly).
 */
class VolumeFragmentBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val swipeRefresh: PostponeSwipeRefreshLayout
) {
    companion object {
        /** Finds the views in an inflated volume_fragment; a missing one fails with its resource name. */
        @JvmStatic
        fun bind(view: View): VolumeFragmentBinding {
            val recyclerView = view.findViewById<RecyclerView>(R.id.volume_list_recycler)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.volume_list_recycler))
            val swipeRefresh = view.findViewById<PostponeSwipeRefreshLayout>(R.id.volume_list_swipe_refresh)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.volume_list_swipe_refresh))
            return VolumeFragmentBinding(view as ConstraintLayout, recyclerView, swipeRefresh)
        }
    }
}
