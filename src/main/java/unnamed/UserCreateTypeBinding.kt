/*
 * Holds the account-type step's two rows and their radio buttons, and inflate builds it straight
 * from the layout.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton
import com.velveza.aimaster.R

/**
 * View binding of fragment_user_create_type (used by the create-user wizard's account-type step:
 * a user row and an administrator row, each with its radio button).
 */
class UserCreateTypeBinding(
    @JvmField val root: LinearLayout,
    @JvmField val groupRow: LinearLayout,
    @JvmField val groupRadio: AppCompatRadioButton,
    @JvmField val notificationRow: LinearLayout,
    @JvmField val notificationRadio: AppCompatRadioButton
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): UserCreateTypeBinding {
            // The layout is inflated with no parent and is not attached, so the caller decides
            // where the root goes. A root that is not a LinearLayout fails the cast here.
            val root = inflater.inflate(R.layout.fragment_user_create_type, null, false) as LinearLayout
            // Arguments go row, then radio, for each choice. Any id not found gives null, and the
            // non-null cast then throws at once.
            return UserCreateTypeBinding(
                root, root.findViewById<View>(R.id.user_create_type_group_row) as LinearLayout, root.findViewById<View>(R.id.user_create_type_group_radio) as AppCompatRadioButton,
                root.findViewById<View>(R.id.user_create_type_notification_row) as LinearLayout, root.findViewById<View>(R.id.user_create_type_notification_radio) as AppCompatRadioButton
            )
        }
    }
}
