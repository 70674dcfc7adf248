package unnamed

import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * View binding of fragment_user_create_notification (used by the create-user wizard's
 * password step, which finds the views and passes them in this order).
 */
class FragmentUserCreateNotifyBinding(
    @JvmField val root: ScrollView,
    @JvmField val optionNoneLayout: LinearLayout,
    @JvmField val optionNone: AppCompatRadioButton,
    @JvmField val optionEmailLayout: ConstraintLayout,
    @JvmField val optionEmail: AppCompatRadioButton,
    @JvmField val optionBothLayout: LinearLayout,
    @JvmField val optionBoth: AppCompatRadioButton,
    @JvmField val optionSystemLayout: LinearLayout,
    @JvmField val optionSystem: AppCompatRadioButton
)
