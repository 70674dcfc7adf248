package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.R
import com.velveza.component.PostponeSwipeRefreshLayout

/**
 * The views of R.layout.online_user_fragment: the swipe-to-refresh root
 * and the list in it. The callers name the same two views differently, so each name is kept:
 * swipe, refresh, swipeRefresh and swipeRefreshLayout are the root; list and recyclerView the list.
 */
class OnlineUserFragmentBinding(
    @JvmField val root: PostponeSwipeRefreshLayout,
    @JvmField val list: RecyclerView,
    @JvmField val swipe: PostponeSwipeRefreshLayout
) {
    @JvmField val refresh: PostponeSwipeRefreshLayout = swipe
    @JvmField val swipeRefresh: PostponeSwipeRefreshLayout = swipe
    @JvmField val swipeRefreshLayout: PostponeSwipeRefreshLayout = swipe
    @JvmField val recyclerView: RecyclerView = list

    companion object {
        /** Inflates the layout and binds its root and R.id.list; a missing list fails with its name. */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean = false): OnlineUserFragmentBinding {
            val root = inflater.inflate(R.layout.online_user_fragment, parent, attachToParent)
            val list = root.findViewById<RecyclerView>(R.id.list)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.list))
            val layout = root as PostponeSwipeRefreshLayout
            return OnlineUserFragmentBinding(layout, list, layout)
        }
    }
}
