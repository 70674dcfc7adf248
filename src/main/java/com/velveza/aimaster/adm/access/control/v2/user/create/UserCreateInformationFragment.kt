/*
 * A form screen for creating a user: name, description, UID, mail, a password pair, a
 * password-change switch, an always-valid switch and an optional expiry date. onCreateView builds
 * the view binding by hand and fills each field from AccessControlState.userInfo. Most edits are
 * written back to that shared object, and the name, UID and password edits are also sent as checks
 * to the UserCreateViewModel shared with the activity. The view model's status, UID and account
 * streams are observed for the view's lifetime: status shows errors on each field, a loaded UID
 * fills the UID field, and account changes redraw the expiry text.
 */
package com.velveza.aimaster.adm.access.control.v2.user.create

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBindings
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel.UserCreateViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import unnamed.AccessControlState
import android.app.DatePickerDialog
import unnamed.DateTimeFormats
import unnamed.FeatureAdmAccessControlUserDetailInfoBinding
import unnamed.MaxValueFilter
import unnamed.UserCreateBinder
import unnamed.UserCreateFocusListener
import com.velveza.aimaster.adm.access.control.v2.user.data.EmailPass
import com.velveza.aimaster.adm.access.control.v2.user.data.NameEmptyError
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordEmptyError
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordNotMatchError
import com.velveza.aimaster.adm.access.control.v2.user.data.UserPasswordStatus
import com.velveza.aimaster.adm.access.control.v2.user.data.NamePass
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordPass
import com.velveza.aimaster.adm.access.control.v2.user.data.UidPass
import com.velveza.aimaster.adm.access.control.v2.user.create.data.UserInformationStatus
import unnamed.LoadSuccess

class UserCreateInformationFragment : Fragment(), UserCreateBinder {

    private val activityViewModelDelegate =
        activityViewModels<UserCreateViewModel>()

    private val viewModelDelegate =
        viewModels<UserCreateViewModel>()

    /**
     * Uses the activity-scoped delegate, so this fragment and the activity share one view model
     * instance across screens.
     */
    val viewModel: UserCreateViewModel
        get() = activityViewModelDelegate.value

    /**
     * Set only inside onCreateView, so calling updateExpirationDate or showStatus before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FeatureAdmAccessControlUserDetailInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With no parent, the root is not attached here; the fragment framework adds the returned
        // view itself.
        val view = inflater.inflate(R.layout.feature_adm_access_control_user_detail_info, null, false)
        // Holds the ID of the view being looked up, so that after a failed lookup it still names
        // the missing view.
        var id = 2131296387
        // Every required child must be present; the first missing one is reported below.
        run lookup@{
            val alwaysValidSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, id) ?: return@lookup
            id = 2131296572
            val titleText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = 2131296574
            val changePasswordSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, id) ?: return@lookup
            id = 2131296628
            val confirmPasswordInput = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
            id = 2131296630
            val confirmPasswordLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@lookup
            id = 2131296791
            val descriptionInput = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
            id = 2131296792
            val descriptionLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@lookup
            id = 2131296953
            val expirationDateLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@lookup
            id = 2131296954
            val expirationDateText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = 2131296955
            // This lookup only checks that the view exists; the result is not kept.
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = 2131296957
            val expirationSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, id) ?: return@lookup
            id = 2131297336
            val mailInput = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
            id = 2131297337
            val mailLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@lookup
            id = 2131297456
            val nameInput = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
            id = 2131297457
            val nameLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@lookup
            id = 2131297588
            val passwordInput = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
            id = 2131297601
            val passwordLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@lookup
            id = 2131297803
            ViewBindings.findChildViewById<ScrollView>(view, id) ?: return@lookup
            id = 2131298167
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = 2131298215
            val uidInput = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
            id = 2131298216
            val uidLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@lookup

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            binding = FeatureAdmAccessControlUserDetailInfoBinding(
                view as LinearLayout, alwaysValidSwitch, titleText,
                changePasswordSwitch, confirmPasswordInput, confirmPasswordLayout,
                descriptionInput, descriptionLayout, expirationDateLayout,
                expirationDateText, expirationSwitch, mailInput, mailLayout,
                nameInput, nameLayout, passwordInput, passwordLayout, uidInput,
                uidLayout
            )

            // Make sure the view model exists before the shared user state is read.
            viewModel
            // Each field is filled before its text listener is attached, so restoring saved values
            // sends no checks and writes nothing back.
            nameInput.setText(AccessControlState.userInfo.name)
            // The name is only checked, trimmed, and is not written back to the shared state here.
            binding.nameInput.doAfterTextChanged { viewModel.checkName(it.toString().trim()) }
            binding.nameInput.onFocusChangeListener =
                UserCreateFocusListener(this, 3)

            binding.descriptionInput.setText(AccessControlState.userInfo.description)
            // The description is stored untrimmed, while mail (below) is trimmed before it is
            // stored.
            binding.descriptionInput.doAfterTextChanged { AccessControlState.userInfo.description = it.toString() }
            binding.descriptionInput.onFocusChangeListener =
                UserCreateFocusListener(this, 1)

            // UIDs below 1000 leave the field empty. For example, 999 shows nothing and 1000 shows
            // "1000".
            AccessControlState.userInfo.uid.takeIf { it >= 1000 }?.let {
                binding.uidInput.setText("$it")
            }
            // The only input filter on the UID field is a MaxValueFilter built with 65533.
            binding.uidInput.filters = arrayOf<InputFilter>(
                MaxValueFilter(65533L)
            )
            // The end icon appears only while the field has text.
            binding.uidInput.doAfterTextChanged { binding.uidLayout.isEndIconVisible = !it.isNullOrEmpty() }
            // Empty text sends no check, so clearing the field leaves the last UID status
            // unchanged.
            binding.uidInput.doAfterTextChanged { if (!it.isNullOrEmpty()) viewModel.checkUid(it.toString().toInt()) }
            binding.uidInput.onFocusChangeListener =
                UserCreateFocusListener(this, 5)

            binding.mailInput.setText(AccessControlState.userInfo.mail)
            binding.mailInput.doAfterTextChanged { AccessControlState.userInfo.mail = it.toString().trim() }
            binding.mailInput.onFocusChangeListener =
                UserCreateFocusListener(this, 2)

            binding.passwordInput.setText(AccessControlState.userInfo.password)
            // Each side of the pair is checked against the other's current value. For example,
            // with password "abc" and confirmation "ab", typing "c" into the confirmation calls
            // checkPassword("abc", "abc").
            binding.passwordInput.doAfterTextChanged { AccessControlState.userInfo.password = it.toString(); viewModel.checkPassword(it.toString(), AccessControlState.userInfo.confirmPassword) }
            binding.passwordInput.onFocusChangeListener =
                UserCreateFocusListener(this, 4)

            binding.confirmPasswordInput.setText(AccessControlState.userInfo.confirmPassword)
            binding.confirmPasswordInput.doAfterTextChanged { AccessControlState.userInfo.confirmPassword = it.toString(); viewModel.checkPassword(AccessControlState.userInfo.password, it.toString()) }
            binding.confirmPasswordInput.onFocusChangeListener =
                UserCreateFocusListener(this, 0)

            // The switch shows the inverse of the stored flag. isChangePasswordEnable true shows
            // as unchecked, and checking the switch stores false.
            binding.changePasswordSwitch.isChecked = !AccessControlState.userInfo.isChangePasswordEnable
            binding.changePasswordSwitch.setOnCheckedChangeListener { _, checked -> AccessControlState.userInfo.isChangePasswordEnable = !checked }

            // The title is the create-user format string, filled with a second string resource.
            val title = getString(R.string.feature_adm_access_control_create_user_title, getString(2131886223))
            binding.titleText.text = title

            binding.alwaysValidSwitch.isChecked = AccessControlState.userInfo.isAlwaysValidEnable
            binding.alwaysValidSwitch.setOnCheckedChangeListener { _, checked -> AccessControlState.userInfo.isAlwaysValidEnable = checked }

            // This listener is attached before the switch is set from saved state. If restoring
            // true changes the switch, the listener runs and the date row becomes visible.
            binding.expirationSwitch.setOnCheckedChangeListener { _, checked -> AccessControlState.userInfo.isExpirationEnable = checked; binding.expirationDateLayout.visibility = if (checked) View.VISIBLE else View.GONE }

            binding.expirationSwitch.isChecked = AccessControlState.userInfo.isExpirationEnable
            updateExpirationDate()

            binding.expirationDateLayout.setOnClickListener { pickExpirationDate() }

            // Writing the loaded UID fires the UID text listeners, which runs checkUid on the new
            // value.
            viewModel.uidFlow.observe(viewLifecycleOwner) { if (it is LoadSuccess) binding.uidInput.setText("${it.data}") }
            // The expiry text is redrawn because formatDate receives viewModel.uid as well as the
            // stored date.
            viewModel.accountFlow.observe(viewLifecycleOwner) { updateExpirationDate() }
            viewModel.statusFlow.observe(viewLifecycleOwner) { showStatus(it) }

            return binding.root
        }
        // Reached only when a lookup returned null; id still holds that view's ID, and its
        // resource name goes into the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun bind(activity: UserCreateActivity) {
        // On each call, the activity is given a new UserCreateTypeFragment to navigate to.
        activity.navigateForward(UserCreateTypeFragment())
    }

    fun updateExpirationDate() {
        // Make sure the view model exists before the shared user state is read.
        viewModel
        val expirationYear = AccessControlState.userInfo.expirationYear
        val expirationMonth = AccessControlState.userInfo.expirationMonth
        // Year, month (counted from 1) and day come from the shared state, and the text shown is
        // whatever formatDate returns for them with the UID.
        val formatted = DateTimeFormats.formatDate(
            expirationYear,
            expirationMonth,
            AccessControlState.userInfo.expirationDay,
            viewModel.uid
        )
        binding.expirationDateText.text = formatted
    }

    /** The expiration row's date picker (from today on); the picked date goes into the shared user state. */
    fun pickExpirationDate() {
        // Nothing opens if the fragment has no activity, or if that activity is finishing or
        // destroyed.
        val host = activity ?: return
        if (host.isFinishing || host.isDestroyed) return
        val info = AccessControlState.userInfo
        // DatePickerDialog counts months from 0, the stored month from 1.
        val dialog = DatePickerDialog(host, { _, year, month, day ->
            info.expirationYear = year
            // For example, picking March gives month 2, which is stored as 3; reopening passes 3 -
            // 1 = 2 back to the picker.
            info.expirationMonth = month + 1
            info.expirationDay = day
            updateExpirationDate()
        }, info.expirationYear, info.expirationMonth - 1, info.expirationDay)
        // The minimum date is reset to the current time each time the dialog opens.
        dialog.datePicker.minDate = System.currentTimeMillis()
        dialog.show()
    }

    /** Each failed check shows on its field. */
    fun showStatus(status: UserInformationStatus) {
        // Any name status other than pass or empty is shown as the invalid-characters message,
        // with the forbidden characters listed.
        binding.nameLayout.error = when (status.nameStatus) {
            is NamePass -> null
            is NameEmptyError -> getString(R.string.please_enter_a_username)
            else -> getString(R.string.invalid_chars, "# $ % * + = [ ] | \\ : ; \" ' < > , ? /")
        }
        // Every UID status other than UidPass maps to the same refused message.
        binding.uidLayout.error = if (status.uidStatus is UidPass) null else getString(R.string.access_uid_refused)
        binding.passwordLayout.error = passwordError(status.passwordStatus)
        binding.confirmPasswordLayout.error = passwordError(status.confirmPasswordStatus)
        // Any mail status other than EmailPass shows the format error.
        binding.mailLayout.error = if (status.mailStatus is EmailPass) null else getString(R.string.error_email_format_is_invalid)
    }

    /**
     * Used for both password fields. A status that is not pass, empty or mismatch is shown as a
     * weak password.
     */
    private fun passwordError(status: UserPasswordStatus): String? = when (status) {
        is PasswordPass -> null
        is PasswordEmptyError -> getString(R.string.please_enter_a_password)
        is PasswordNotMatchError -> getString(R.string.reenter_password)
        else -> getString(R.string.passwords_are_weak)
    }
}
