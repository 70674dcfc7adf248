/*
 * Runs the screen where the user sets a new password, with a warning chosen from the shared
 * `PasswordChangeState.errorCode`. `onCreate` wires the two text fields to the view model, starts
 * one collector per view model flow, then shows a loading dialog and calls `fetchAdvPwdSetting`.
 * Field edits go to the view model, whose results set field errors and enable the confirm button.
 * Confirm leads through an old-password dialog and a disconnect choice to `changePassword`; the
 * outcome arrives on `advPwdSettingFlow`. The timeout is checked on each resume and cancelled on
 * each pause, and the shared state is reset in `onDestroy` once finishing.
 */
package com.velveza.libraryasustorlogin.ui.password

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewbinding.ViewBindings
import com.velveza.aimaster.R
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velveza.libraryasustorlogin.ui.password.viewmodel.PasswordChangeViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ActivityPasswordChangeBinding
import unnamed.DataResult
import unnamed.DialogUtils
import unnamed.Failure
import unnamed.LoginErrors
import unnamed.PasswordChangeState

class PasswordChangeActivity : AppCompatActivity(), View.OnClickListener {
    private val binding by lazy { ActivityPasswordChangeBinding.inflate(layoutInflater) }
    /**
     * Built lazily through a factory whose initializer passes the application. The provider scopes
     * it to this activity, so the same instance comes back after a configuration change.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory { initializer { PasswordChangeViewModel(application) } })[PasswordChangeViewModel::class.java] }
    /**
     * Holds the single progress dialog currently shown, or null when there is none.
     */
    private var loadingDialog: AlertDialog? = null

    // Dialog
    private fun showDisconnectDialog(callback: (Boolean) -> Unit) {
        DialogUtils.showDialog(
            this,
            "",
            true,
            (
                    getString(R.string.lib_velveza_login_msg_password_updated_disconnect_all_connection) + "\n" +
                            getString(R.string.lib_velveza_login_msg_attention_disconnect_all_connection)
                    ),
            getString(R.string.lib_velveza_login_label_keep_connections),
            getString(R.string.lib_velveza_login_label_disconnect),
            { _, _ -> callback(false) },
            { _, _ -> callback(true) }
        )
    }

    private fun showLoadingDialog() {
        // Returning early keeps one dialog at a time, so the reference cleared by
        // `dismissLoadingDialog` is the visible one.
        if (loadingDialog?.isShowing == true) return
        loadingDialog = DialogUtils.showProgressInContent(this, getString(R.string.LOADING))
    }

    /**
     * Both buttons register this listener in `onCreate`, and the clicked view is matched by
     * identity.
     */
    override fun onClick(view: View) {
        when (view) {
            binding.confirmButton -> {
                val newPassword = binding.passwordInput.text.toString()
                // An empty new password does nothing: no dialog opens and no change is sent.
                if (newPassword.isNotEmpty()) {
                    // With current login info, the old password is asked for first; without it,
                    // the change is sent with a null old password.
                    if (LoginSession.getCurrentLoginInfo() != null) {
                        // Old password: then the disconnect choice, then the change with it
                        val callback = { oldPwd: String -> showDisconnectDialog { disconnect -> showLoadingDialog(); viewModel.changePassword(oldPwd, disconnect) } }
                        // The content root is passed for layout params only (attach is false),
                        // since the dialog hosts the view.
                        val oldPwdLayout = layoutInflater.inflate(R.layout.dialog_old_password, findViewById(android.R.id.content), false)
                        // Bind the dialog layout; a missing required view is reported by its id
                        var requiredId = R.id.input_layout
                        // `requiredId` is updated before each lookup, so the exception below names
                        // whichever view was missing, `input_layout` or `input_text`.
                        if (ViewBindings.findChildViewById<TextInputLayout>(oldPwdLayout, requiredId) != null) {
                            requiredId = R.id.input_text
                            val oldPassword = ViewBindings.findChildViewById<TextInputEditText>(oldPwdLayout, requiredId)
                            if (oldPassword != null) {
                                // The cast requires the dialog layout's root to be a
                                // `ConstraintLayout`; any other root throws `ClassCastException`.
                                val rootLayout = oldPwdLayout as ConstraintLayout
                                DialogUtils.showCustomDialogWithButtons(
                                    this,
                                    getString(R.string.confirm),
                                    rootLayout,
                                    getString(R.string.cancel),
                                    { d, _ -> d.dismiss() },
                                    getString(R.string.ok),
                                    { _, _ -> callback(oldPassword.text.toString()) }
                                )
                                // Returning here skips the throw below, which is reached only when
                                // a lookup returned null.
                                return
                            }
                        }
                        val resourceName = oldPwdLayout.resources.getResourceName(requiredId)
                        throw NullPointerException("Missing required view with ID: $resourceName")
                    } else {
                        // With no login session, an `errorCode` of 56211 sends the change at once
                        // with disconnect false and no dialog; any other code lets the user choose
                        // first.
                        if (PasswordChangeState.errorCode != 56211) {
                            showDisconnectDialog { disconnect -> showLoadingDialog(); viewModel.changePassword(null, disconnect) }
                        } else {
                            showLoadingDialog()
                            viewModel.changePassword(null, false)
                        }
                    }
                }
            }
            // The loading dialog opened here is closed by the `loggedOutFlow` collector when the
            // view model reports back.
            binding.keepButton -> {
                showLoadingDialog()
                viewModel.keepPassword()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Pads the root by the system bars' top and bottom insets and returns the insets
        // unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets -> val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); v.setPadding(0, bars.top, 0, bars.bottom); insets }
        binding.toolbar.title = getString(R.string.lib_velveza_login_title_change_passsword)
        // Goes through the dispatcher, so it reaches the callback added at the end of `onCreate`,
        // which finishes the activity.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // 5621 and 56212 give the expired message; 56211 and every other code give the plain
        // warning.
        binding.warningText.text = when (PasswordChangeState.errorCode) {
            5621 -> getString(R.string.lib_velveza_login_error_password_expired_proceed_update)
            56212 -> getString(R.string.lib_velveza_login_error_password_expired_proceed_update)
            56211 -> getString(R.string.lib_velveza_login_warn_pls_change_password)
            else -> getString(R.string.lib_velveza_login_warn_pls_change_password)
        }

        // Prefers the logged-in account, then the stored connection's; if both are null the text
        // is empty.
        val account = LoginSession.getCurrentLoginInfo()?.account ?: PasswordChangeState.PC_CONNECTION?.account
        binding.accountText.text = account ?: ""

        binding.confirmButton.setOnClickListener(this)
        binding.keepButton.setOnClickListener(this)

        // Password input
        // Each field's text goes to the view model, which checks it (the NAS rules, the match).
        binding.passwordInput.doAfterTextChanged { viewModel.password = it.toString(); viewModel.checkPasswordFromNas(); if (viewModel.confirmPassword.isNotEmpty()) viewModel.validatePasswordConfirm() }
        binding.confirmPasswordInput.doAfterTextChanged { viewModel.confirmPassword = it.toString(); viewModel.validatePasswordConfirm(); viewModel.checkPasswordFromNas() }

        // Fills the label's format arguments with 6 and an empty string.
        binding.minLengthText.text = getString(R.string.lib_velveza_login_label_min_length, 6, "")


        lifecycleScope.launch(Dispatchers.Main) {
            // Collects only while resumed: collection is cancelled on pause and restarted on the
            // next resume. The other collectors run until the activity is destroyed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The five minutes to change an expired password have run out: back to the login.
                viewModel.navEventFlow.collect { if (it is DataResult && it.data == true) finish() }
            }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // The NAS password rules the new password breaks, shown under it.
            viewModel.errorListFlow.collect { r -> binding.passwordLayout.error = when (r) { is Failure -> LoginErrors.getLocalizedError(this@PasswordChangeActivity, r.code); is DataResult -> (r.data as? List<*>)?.joinToString("\n") { LoginErrors.getLocalizedError(this@PasswordChangeActivity, it as Int) }?.ifEmpty { null } } }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // The password rules arrived (or could not be had): the first loading dialog closes.
            viewModel.timeoutEventFlow.collect { r -> dismissLoadingDialog(); if (r is Failure) showError(r.code, r.message ?: "") }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // `collectLatest` cancels the handling of an earlier value when a new one arrives.
            viewModel.advPwdSettingFlow.collectLatest { setting ->
                when (setting) {
                    is DataResult -> {
                        // A `DataResult` whose data is not true changes nothing on screen.
                        if (setting.data == true) {
                            dismissLoadingDialog()
                            DialogUtils.showMessageDialogWithButton(
                                this@PasswordChangeActivity, "",
                                (getString(R.string.lib_velveza_login_msg_complete) + "\n" +
                                        getString(R.string.lib_velveza_login_msg_password_has_been_changed)),
                                if (LoginSession.getCurrentLoginInfo() != null) getString(R.string.ok) else getString(R.string.lib_velveza_login_msg_go_back_to_login_view),
                                { _, _ -> setResult(RESULT_OK); finish() }
                            )
                        }
                    }
                    is Failure -> {
                        val code = setting.code
                        val msg = setting.message
                        dismissLoadingDialog()

                        when (code) {
                            // These codes only show a message and leave the screen open, so the
                            // user can try again.
                            5024, 5603, 50131, 56031, 5013 -> {
                                DialogUtils.showMessage(this@PasswordChangeActivity, "", LoginErrors.getLocalizedError(this@PasswordChangeActivity, code))
                            }

                            else -> {
                                // Any other failure logs out an existing session before the error
                                // dialog, whose button finishes the activity.
                                if (LoginSession.getCurrentLoginInfo() != null) {
                                    viewModel.logout()
                                }
                                showError(code, msg ?: "")
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // Only a `Failure` sets the error here; a success does not clear it, so
            // `errorListFlow` decides what stays shown.
            viewModel.nasPasswordCheckFlow.collect { r -> if (r is Failure) binding.passwordLayout.error = LoginErrors.getLocalizedError(this@PasswordChangeActivity, r.code) }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // Any non-`Failure` result clears the confirm field's error.
            viewModel.confirmCheckFlow.collect { r -> binding.confirmPasswordLayout.error = if (r is Failure) LoginErrors.getLocalizedError(this@PasswordChangeActivity, r.code) else null }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // Confirm is offered only while both checks hold.
            viewModel.changeResultFlow.collect { r -> binding.confirmButton.isEnabled = r is DataResult && r.data == true }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // Keeping the old password (or logging out) is done: back to the login, or its error.
            viewModel.loggedOutFlow.collect { r -> dismissLoadingDialog(); if (r is Failure) showError(r.code, r.message ?: "") else finish() }
        }

        // Runs after every collector is launched; the `timeoutEventFlow` collector dismisses this
        // dialog.
        showLoadingDialog()
        viewModel.fetchAdvPwdSetting()
        // Replaces default back handling with a plain `finish()`, which the toolbar's navigation
        // also reaches.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) { override fun handleOnBackPressed() = finish() })
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        // Clearing the reference lets the next `showLoadingDialog` create a new dialog instead of
        // returning early.
        loadingDialog = null
    }

    /**
     * Shared session state is reset when the activity finishes, leaving no login info and errorCode 5620 for
     * later screens.
     */
    override fun onDestroy() {
        super.onDestroy()
        // `isFinishing` is false when the activity is destroyed for a configuration change, so the
        // shared state survives rotation.
        if (!isFinishing) return
        PasswordChangeState.PC_CONNECTION = null
        PasswordChangeState.PC_CONNECTION = null
        PasswordChangeState.errorCode = 5620
    }

    private fun showError(code: Int, msg: String) {
        // The error dialog's button closes the activity, so every path through `showError` ends
        // the screen.
        DialogUtils.showMessageDialog(this, "", LoginErrors.getLocalizedError(this, code)) { _, _ -> finish() }
    }

    override fun onResume() {
        super.onResume()
        // The timeout runs only if the launching intent sets this extra to true; the default is
        // false.
        val enable = intent.getBooleanExtra("KEY_ENABLE_TIMEOUT", false)
        viewModel.checkTimeout(enable)
    }

    override fun onPause() {
        super.onPause()
        // Stops the running timeout while paused; the next `onResume` starts it again through
        // `checkTimeout`.
        viewModel.timeoutJob?.cancel()
    }
}
