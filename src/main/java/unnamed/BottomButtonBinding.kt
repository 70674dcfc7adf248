package unnamed

import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.velveza.aimaster.R

/**
 * Views of the bottom bar of fragment_dr_velveza_network (its settings_layout group), written
 * from DrVelvezaNetworkFragment: the button that applies the ports.
 */
class BottomButtonBinding(val root: ConstraintLayout, val button: Button) {
    companion object {
        @JvmStatic
        fun bind(view: View): BottomButtonBinding {
            val button = view.findViewById<Button>(R.id.button)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button))
            return BottomButtonBinding(view as ConstraintLayout, button)
        }
    }
}
