package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.velveza.aimaster.R
import com.velveza.component.PostponeSwipeRefreshLayout

/**
 * Views of the risk check's system services page (layout fragment_dr_velveza_system_services),
 * used by DrVelvezaSystemServicesFragment: switch A is SSH (its icon B), B is SFTP (row B),
 * C is auto-block (row A), D is TFTP (row D); holder is the pending-changes bar.
 */
class DrVelvezaSystemServicesBinding(
    val root: ConstraintLayout,
    val iconB: ImageView,
    val switchA: SwitchCompat,
    val rowB: ConstraintLayout,
    val switchB: SwitchCompat,
    val rowD: ConstraintLayout,
    val switchD: SwitchCompat,
    val rowA: ConstraintLayout,
    val switchC: SwitchCompat,
    val holder: MessageHolderBinding,
    val swipeRefresh: PostponeSwipeRefreshLayout
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DrVelvezaSystemServicesBinding {
            val view = inflater.inflate(R.layout.fragment_dr_velveza_system_services, null, false)
            fun <T : View> find(id: Int): T = view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return DrVelvezaSystemServicesBinding(
                view as ConstraintLayout,
                find(R.id.services_ssh_icon), find(R.id.services_ssh_switch),
                find(R.id.services_sftp_row), find(R.id.services_sftp_switch),
                find(R.id.services_tftp_row), find(R.id.services_tftp_switch),
                find(R.id.services_auto_block_row), find(R.id.services_auto_block_switch),
                MessageHolderBinding.bind(find(R.id.settings_layout)),
                find(R.id.services_swipe_refresh_layout)
            )
        }
    }
}
