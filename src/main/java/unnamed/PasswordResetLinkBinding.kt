package unnamed

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

/** View binding of activity_password_reset_link, the reset-link screen. */
class PasswordResetLinkBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val linkText: TextView,
    @JvmField val linkLayout: ConstraintLayout,
    @JvmField val actionButton: Button,
    @JvmField val titleText: TextView,
    @JvmField val toolbar: Toolbar,
    @JvmField val hintText: TextView
)
