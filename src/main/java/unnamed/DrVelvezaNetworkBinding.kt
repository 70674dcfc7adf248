package unnamed

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velveza.component.PostponeSwipeRefreshLayout

/**
 * Views of the risk check's network page (layout fragment_dr_velveza_network), found by
 * DrVelvezaNetworkFragment.onCreateView in this order.
 */
class DrVelvezaNetworkBinding(
    val root: ConstraintLayout,
    val httpPortInput: EditText,
    val httpStatusText: TextView,
    val httpStatusIcon: ImageView,
    val httpsPortInput: EditText,
    val httpsStatusText: TextView,
    val httpsStatusIcon: ImageView,
    val switchRow: ConstraintLayout,
    val rowText: TextView,
    val rowIcon: ImageView,
    val toggleSwitch: androidx.appcompat.widget.SwitchCompat,
    val bottomBar: BottomButtonBinding,
    val portWarnText: TextView,
    val refreshLayout: PostponeSwipeRefreshLayout
)
