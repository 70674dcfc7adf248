package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velveza.component.PostponeSwipeRefreshLayout

/**
 * View binding of fragment_user_create_access_rights (used by the create-user wizard's
 * share-folder step).
 */
class UserCreateAccessRightsBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val textView: TextView,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val refreshLayout: PostponeSwipeRefreshLayout
)
