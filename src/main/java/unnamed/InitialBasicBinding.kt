package unnamed

import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The views of InitialCustomBasicFragment's layout fragment_initial (host name,
 * account and the two password fields, each with its layout for the error text).
 */
class InitialBasicBinding(
    val root: ScrollView,
    val scrollView: ScrollView,
    val serverNameLayout: TextInputLayout,
    val serverNameEdit: TextInputEditText,
    val accountHint: TextView,
    val accountLayout: TextInputLayout,
    val accountEdit: TextInputEditText,
    val passwordLayout: TextInputLayout,
    val passwordEdit: TextInputEditText,
    val confirmPasswordLayout: TextInputLayout,
    val confirmPasswordEdit: TextInputEditText,
)
