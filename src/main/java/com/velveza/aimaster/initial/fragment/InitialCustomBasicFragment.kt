/*
 * Collects the server name, account and password for one step of the initial custom setup, and
 * moves on to the date-time step. onCreateView builds the binding by hand, pre-fills the fields
 * from the shared view model, and attaches listeners that validate as the user types. onNextStep
 * checks the fields in a fixed order and stops at the first failure, showing its error and
 * scrolling to it. Only when every check passes are the values written back to the view model.
 * Every validator both returns a result and sets or clears the error on its TextInputLayout.
 */
package com.velveza.aimaster.initial.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import com.velveza.aimaster.R
import com.velveza.aimaster.initial.InitialCustomSetupActivity
import com.velveza.aimaster.initial.model.InitialManager
import com.velveza.aimaster.initial.viewmodel.InitialCustomSetupViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern
import unnamed.BaseFragment
import unnamed.InitialBasicBinding
import unnamed.NextStepNavigable
import unnamed.SettingsUtils
import unnamed.isVersionNewerWithSuffix

class InitialCustomBasicFragment : BaseFragment(), NextStepNavigable {

    /**
     * Assigned in onCreateView; the validators, scrollToView and onNextStep all read it, so none
     * of them may run before the view is created.
     */
    lateinit var mBinding: InitialBasicBinding

    /**
     * Scoped to the host activity, so settings entered here are still there when the user comes
     * back to this step or moves to later steps.
     */
    val viewModel: InitialCustomSetupViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each lookup below throws through missingView if its ID is absent from the layout, so a
        // layout change that drops a field fails here rather than later on a null field.
        val view = inflater.inflate(R.layout.fragment_initial, null, false)

        // Same failure as a generated view binding when a required child view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val accountEdit = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.initial_custom_account_edit)
            ?: missingView(R.id.initial_custom_account_edit)
        val accountHint = ViewBindings.findChildViewById<TextView>(view, R.id.initial_custom_account_hint)
            ?: missingView(R.id.initial_custom_account_hint)
        val accountLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.initial_custom_account_layout)
            ?: missingView(R.id.initial_custom_account_layout)
        val passwordEdit = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.initial_custom_password_edit)
            ?: missingView(R.id.initial_custom_password_edit)
        val confirmPasswordEdit = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.initial_custom_confirm_password_edit)
            ?: missingView(R.id.initial_custom_confirm_password_edit)
        val confirmPasswordLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.initial_custom_confirm_password_layout)
            ?: missingView(R.id.initial_custom_confirm_password_layout)
        val passwordLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.initial_custom_password_layout)
            ?: missingView(R.id.initial_custom_password_layout)
        // The layout's root must itself be the ScrollView; any other root type throws
        // ClassCastException here.
        val scrollView = view as ScrollView
        val serverNameEdit = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.initial_server_name_edit)
            ?: missingView(R.id.initial_server_name_edit)
        val serverNameLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.initial_server_name_layout)
            ?: missingView(R.id.initial_server_name_layout)

        mBinding = InitialBasicBinding(
            root = scrollView,
            scrollView = scrollView,
            serverNameLayout = serverNameLayout,
            serverNameEdit = serverNameEdit,
            accountHint = accountHint,
            accountLayout = accountLayout,
            accountEdit = accountEdit,
            passwordLayout = passwordLayout,
            passwordEdit = passwordEdit,
            confirmPasswordLayout = confirmPasswordLayout,
            confirmPasswordEdit = confirmPasswordEdit,
        )

        with(mBinding) {
            // A server name already in the settings wins; otherwise the name from the manager's
            // login info is used, and an empty string if that is null.
            val serverName = viewModel.settings.serverName.ifEmpty { InitialManager.getInstance().mNasLoginInfoEntity.serverName ?: "" }
            serverNameEdit.setText(serverName)

            accountEdit.setText(viewModel.settings.account)

            val password = viewModel.settings.password
            // Both password fields are filled only when a password is already saved, so a first
            // visit starts with both empty.
            if (password.isNotEmpty()) {
                passwordEdit.setText(password)
                confirmPasswordEdit.setText(password)
            }

            // When this version check returns false, the account is fixed to "admin" and cannot be
            // edited, and the account hint is hidden.
            if (!isVersionNewerWithSuffix("3.2.4.R000", InitialManager.getInstance().getSystemVersion())) {
                accountEdit.setText("admin")
                accountEdit.isEnabled = false
                accountHint.visibility = View.GONE
            }

            serverNameEdit.doAfterTextChanged { validateServerName(it.toString()) }
            accountEdit.doAfterTextChanged { validateAccount(it.toString()) }
            // The password rule depends on the account (they may not match), so an account edit
            // re-checks a password that is already typed; an empty password is not flagged early.
            accountEdit.doAfterTextChanged { if (passwordEdit.text.toString().isNotEmpty()) validatePassword(passwordEdit.text.toString()) }
            passwordEdit.doAfterTextChanged { validatePassword(it.toString()) }
            // Likewise, a password edit re-checks a confirmation that has already been typed, so a
            // mismatch error appears or clears at once.
            passwordEdit.doAfterTextChanged { if (confirmPasswordEdit.text.toString().isNotEmpty()) validateConfirmPassword(confirmPasswordEdit.text.toString()) }
            confirmPasswordEdit.doAfterTextChanged { validateConfirmPassword(it.toString()) }
        }

        return mBinding.root
    }

    override fun onNextStep(activity: InitialCustomSetupActivity) {
        val serverNameText = mBinding.serverNameEdit.text.toString()
        val accountText = mBinding.accountEdit.text.toString()
        val passwordText = mBinding.passwordEdit.text.toString()
        val confirmPasswordText = mBinding.confirmPasswordEdit.text.toString()

        val systemVersion = InitialManager.getInstance().getSystemVersion()
        // Only the first failing SettingsUtils check runs its validator and scrolls to its field;
        // the later branches are not evaluated. For example, with a valid server name and an empty
        // account, only the account error is shown. The branch's value is whatever the fragment's
        // own validator returns.
        val isAllValid =
            if (!SettingsUtils.isValidHostname(serverNameText)) {
                val isValid = validateServerName(serverNameText)
                scrollToView(mBinding.serverNameEdit)
                isValid
            } else if (!SettingsUtils.isValidUserName(accountText)) {
                val isValid = validateAccount(accountText)
                scrollToView(mBinding.accountEdit)
                isValid
            } else if (!SettingsUtils.isValidPassword(accountText, passwordText, systemVersion)) {
                val isValid = validatePassword(passwordText)
                scrollToView(mBinding.passwordEdit)
                isValid
            } else if (passwordText != confirmPasswordText) {
                val isValid = validateConfirmPassword(confirmPasswordText)
                scrollToView(mBinding.confirmPasswordEdit)
                isValid
            } else true

        // On failure nothing is saved and the flow stays on this step.
        if (!isAllValid) return

        with(viewModel) {
            // The fields are read again here, after validation, so the saved values match exactly
            // what was checked.
            settings.serverName = mBinding.serverNameEdit.text.toString()
            settings.account = mBinding.accountEdit.text.toString()
            settings.password = mBinding.passwordEdit.text.toString()
        }

        // This is reached only after the three settings have been stored.
        activity.createAndShowFragment(InitialCustomDateTimeFragment::class.java)
    }

    /**
     * The checks run in order, and the first match sets the error: empty, then a reserved name,
     * then an invalid name. Passing all three clears the error.
     */
    fun validateAccount(account: String): Boolean {
        if (account.isEmpty()) {
            mBinding.accountLayout.isErrorEnabled = true
            mBinding.accountLayout.error = getString(R.string.this_field_is_required)
            return false
        }

        if (SettingsUtils.isReservedUserName(account)) {
            mBinding.accountLayout.isErrorEnabled = true
            mBinding.accountLayout.error = getString(R.string.account_cannot_be_the_same_as_other_existing_account)
            return false
        }
        if (!SettingsUtils.isValidUserName(account)) {
            // These two strings are passed as format arguments, so the user sees which characters
            // are filtered out and which are accepted.
            val filteredCharacters = "# $ % * + = [ ] | \\ : ; \" ' < > , ? /"
            val acceptedCharacters = "@ '-'"
            val startsWithHintText = getString(R.string.account_must_start_with_a_letter_or_at)
            mBinding.accountLayout.isErrorEnabled = true
            // trimIndent strips the shared leading spaces, so the three hints appear as three
            // left-aligned lines under the field.
            mBinding.accountLayout.error = """
                        ${getString(R.string.account_means_contain_letters_a_z_or_number_0_9, filteredCharacters)}
                        ${getString(R.string.accepted_special_characters_means, acceptedCharacters)}
                        $startsWithHintText
                    """.trimIndent()
            return false
        }
        mBinding.accountLayout.isErrorEnabled = false
        return true
    }

    /**
     * A name is accepted when it is non-empty, at most 32 characters long, and made only of
     * letters, digits and hyphens. For example, "my-nas" passes, "my_nas" fails on the underscore,
     * and a 33-character name fails on length.
     */
    fun validateServerName(serverName: String): Boolean {
        if (serverName.isEmpty()) {
            mBinding.serverNameLayout.isErrorEnabled = true
            mBinding.serverNameLayout.error = getString(R.string.this_field_is_required)
            return false
        }
        if (serverName.isEmpty() || serverName.length > 32) {
            mBinding.serverNameLayout.isErrorEnabled = true
            mBinding.serverNameLayout.error = getString(R.string.password_must_include_the_characters_0, ":", "0-9, a-z, A-Z, '-'")
            return false
        }
        // Because matches() must cover the whole string, any single character outside the class
        // rejects the name.
        val pattern = Pattern.compile("[-a-zA-Z0-9]*", Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(serverName)
        if (matcher.matches()) {
            mBinding.serverNameLayout.isErrorEnabled = false
            return true
        }
        mBinding.serverNameLayout.isErrorEnabled = true
        mBinding.serverNameLayout.error = getString(R.string.password_must_include_the_characters_0, ":", "0-9, a-z, A-Z, '-'")
        return false
    }

    /**
     * The checks run in order: empty, then allowed characters, then length, then the sequence and
     * account rule. For example, "abc12" passes the character check but fails the six-character
     * minimum.
     */
    fun validatePassword(password: String): Boolean {
        if (password.isEmpty()) {
            mBinding.passwordLayout.isErrorEnabled = true
            mBinding.passwordLayout.error = getString(R.string.this_field_is_required)
            return false
        }
        // The allowed set is letters, digits, whitespace and the listed punctuation. A single
        // character outside it, such as a non-ASCII letter, fails the whole password.
        val pattern = Pattern.compile("^[a-zA-Z0-9~!@#\$%^&*`()\\-_+=\\[\\]{}:;\"\'<>,?/|\\\\.\\s]+$", Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(password)
        if (!matcher.matches()) { // Check regular expression
            val acceptedCharacters = StringBuilder("'0-9', 'a-z', 'A-Z', ~', '!', '@', '#', '$', '%', '^', '&', '*', '`', '(', ')', '-', '_', '+', '=', '[', ']', '{', '}', ':', ';', '\"', ''', '<', '>', ',', '?', '/', '|', '\\', '.', ' '")
            mBinding.passwordLayout.isErrorEnabled = true
            mBinding.passwordLayout.error = getString(R.string.password_must_include_the_characters_0, ":", acceptedCharacters)
            return false
        } else if (password.length < 6) {
            mBinding.passwordLayout.isErrorEnabled = true
            mBinding.passwordLayout.error = getString(R.string.password_must_be_at_least_x_characters_long, "6")
            return false
        } else {
            // Fails when isNotStraightSequence returns true, or when the password equals the
            // current account text ignoring case. For example, account "Admin" with password
            // "admin" is rejected.
            if (SettingsUtils.isNotStraightSequence(password) || mBinding.accountEdit.text.toString().equals(password, ignoreCase = true)) {
                mBinding.passwordLayout.isErrorEnabled = true
                mBinding.passwordLayout.error = getString(R.string.password_cannot_the_same_as_account_and_straight_sequence)
                return false
            }
        }
        mBinding.passwordLayout.isErrorEnabled = false
        return true
    }

    /**
     * Unlike the account comparison, this match is exact and case-sensitive, so "Secret1" does not
     * confirm "secret1".
     */
    fun validateConfirmPassword(confirmPassword: String): Boolean {
        if (confirmPassword.isEmpty()) {
            mBinding.confirmPasswordLayout.isErrorEnabled = true
            mBinding.confirmPasswordLayout.error = getString(R.string.this_field_is_required)
            return false
        }
        if (!mBinding.passwordEdit.text.toString().equals(confirmPassword)) {
            mBinding.confirmPasswordLayout.isErrorEnabled = true
            mBinding.confirmPasswordLayout.error = getString(R.string.initialization_warn_message_password_not_eques)
            return false
        }
        mBinding.confirmPasswordLayout.isErrorEnabled = false
        return true
    }

    /**
     * post delays the scroll until the ScrollView has handled its pending layout, so the target's
     * position is up to date when it is measured.
     */
    fun scrollToView(view: View) {
        mBinding.scrollView.post {
            // Scroll to UI
            val location = IntArray(2)
            view.getLocationInWindow(location)
            val scrollX = view.scrollX
            // The view's vertical position in the window is added to its own scroll offset to get
            // the target Y passed to smoothScrollTo.
            val scrollY = view.scrollY + location[1]
            mBinding.scrollView.smoothScrollTo(scrollX, scrollY)
        }
    }
}
