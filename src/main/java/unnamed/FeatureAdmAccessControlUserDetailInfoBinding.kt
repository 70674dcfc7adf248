package unnamed

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * View binding of feature_adm_access_control_user_detail_info (used by the create-user wizard's
 * information step, which finds the views and passes them in this order).
 */
class FeatureAdmAccessControlUserDetailInfoBinding(
    @JvmField val root: LinearLayout,
    @JvmField val alwaysValidSwitch: SwitchCompat,
    @JvmField val titleText: TextView,
    @JvmField val changePasswordSwitch: SwitchCompat,
    @JvmField val confirmPasswordInput: TextInputEditText,
    @JvmField val confirmPasswordLayout: TextInputLayout,
    @JvmField val descriptionInput: TextInputEditText,
    @JvmField val descriptionLayout: TextInputLayout,
    @JvmField val expirationDateLayout: LinearLayout,
    @JvmField val expirationDateText: TextView,
    @JvmField val expirationSwitch: SwitchCompat,
    @JvmField val mailInput: TextInputEditText,
    @JvmField val mailLayout: TextInputLayout,
    @JvmField val nameInput: TextInputEditText,
    @JvmField val nameLayout: TextInputLayout,
    @JvmField val passwordInput: TextInputEditText,
    @JvmField val passwordLayout: TextInputLayout,
    @JvmField val uidInput: TextInputEditText,
    @JvmField val uidLayout: TextInputLayout
)
