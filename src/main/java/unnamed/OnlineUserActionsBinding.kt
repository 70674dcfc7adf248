package unnamed

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of the online-user action sheet (layout dialog_online_user_sheet_0190), used by
 * OnlineUserSheet, named by what each row does there: the auto-IP-blacklist row disables the account
 * (user action), the block-user row blocks the row's IP (IP action) and the kick-user row disconnects
 * the session (session action), each an icon, a row and a text.
 */
class OnlineUserActionsBinding(
    @JvmField val root: LinearLayout,
    @JvmField val userActionIcon: ImageView,
    @JvmField val userActionLayout: ConstraintLayout,
    @JvmField val userActionText: TextView,
    @JvmField val ipActionIcon: ImageView,
    @JvmField val ipActionLayout: ConstraintLayout,
    @JvmField val ipActionText: TextView,
    @JvmField val sessionActionIcon: ImageView,
    @JvmField val sessionActionLayout: ConstraintLayout,
    @JvmField val sessionActionText: TextView
)
