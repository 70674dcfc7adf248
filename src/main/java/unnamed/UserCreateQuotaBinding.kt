/*
 * Holds the quota step's four views and builds them from the layout in one call, so the step needs
 * no lookups of its own.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.R
import com.velveza.component.PostponeSwipeRefreshLayout

/**
 * View binding of fragment_user_create_quota (used by the create-user wizard's quota step).
 */
class UserCreateQuotaBinding(
    @JvmField val root: LinearLayout,
    @JvmField val infoText: TextView,
    @JvmField val swipeRefresh: PostponeSwipeRefreshLayout,
    @JvmField val recyclerView: RecyclerView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): UserCreateQuotaBinding {
            // The layout is inflated with no parent, so the root's own layout parameters are not
            // applied until a container adds it. A root that is not a LinearLayout fails the cast
            // here.
            val root = inflater.inflate(R.layout.fragment_user_create_quota, null, false) as LinearLayout
            // A missing id gives null, and the cast to a non-null type then throws at once rather
            // than later.
            return UserCreateQuotaBinding(
                root, root.findViewById<View>(R.id.user_create_quota_info) as TextView, root.findViewById<View>(R.id.user_create_quota_refresh) as PostponeSwipeRefreshLayout,
                root.findViewById<View>(R.id.user_create_quota_list) as RecyclerView
            )
        }
    }
}
