package unnamed

import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * View binding of activity_user_create_0024 (the v2 create-user screen).
 */
class UserCreateBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val nextButton: Button,
    @JvmField val previousButton: Button,
    @JvmField val toolbar: Toolbar
)
