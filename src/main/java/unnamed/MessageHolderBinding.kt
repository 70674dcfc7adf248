package unnamed

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velveza.aimaster.R

/**
 * Views of the risk-check pages' pending-changes bar (the settings_layout group of
 * fragment_dr_velveza_account and fragment_dr_velveza_system_services), used by
 * DrVelvezaAccountFragment and DrVelvezaSystemServicesFragment: the bar itself is shown or hidden,
 * its text applies the changes when tapped.
 */
class MessageHolderBinding(val root: ConstraintLayout, val messageLayout: ConstraintLayout, val messageText: TextView) {
    companion object {
        @JvmStatic
        fun bind(view: View): MessageHolderBinding {
            val text = view.findViewById<TextView>(R.id.message_text)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.message_text))
            return MessageHolderBinding(view as ConstraintLayout, view, text)
        }
    }
}
