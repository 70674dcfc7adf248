package com.velveza.libraryasustorlogin.ui.password

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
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
import unnamed.ActionDispatcher
import unnamed.ActivityPasswordChangeBinding
import unnamed.VelvezaStrings
import unnamed.BackPressCallback
import unnamed.CancelClickListener
import unnamed.ClickHandler
import unnamed.CompleteClickListener
import unnamed.DataResult
import unnamed.DialogOldPasswordBinding
import unnamed.DialogUtils
import unnamed.DisconnectListener
import unnamed.ErrorDialogCallback
import unnamed.ErrorDialogs
import unnamed.Failure
import unnamed.InsetsCompat
import unnamed.LayoutIds
import unnamed.LoadingDialog
import unnamed.LoginSessionHolder
import unnamed.PasswordChangeHandler
import unnamed.PasswordTextWatcher
import unnamed.UiStateCollector
import unnamed.ViewBindingHelper
import unnamed.ViewIds

class PasswordChangeActivity : AppCompatActivity(), View.OnClickListener {
    private val binding by lazy { ActivityPasswordChangeBinding.inflate(layoutInflater) }
    private val viewModel: PasswordChangeViewModel by viewModels()
    private var loadingDialog: LoadingDialog? = null

    // Dialog
    private fun showDisconnectDialog(callback: (Boolean) -> Unit) {
        DialogUtils.showDialog(
            activity = this,
            title = "",
            showTitle = true,
            message = (
                    getString(VelvezaStrings.lib_velveza_login_msg_password_updated_disconnect_all_connection) + "\n" +
                            getString(VelvezaStrings.lib_velveza_login_msg_attention_disconnect_all_connection)
                    ),
            leftText = getString(VelvezaStrings.lib_velveza_login_label_keep_connections),
            rightText = getString(VelvezaStrings.lib_velveza_login_label_disconnect),
            leftMethod = DisconnectListener(2, callback),
            rightMethod = DisconnectListener(3, callback)
        )
    }

    private fun showLoadingDialog() {
        // A progress dialog that is already showing is reused, so repeated taps never stack
        // several dialogs.
        if (loadingDialog?.isShowing == true) return
        loadingDialog = DialogUtils.showProgressInContent(this, getString(VelvezaStrings.LOADING))
    }

    override fun onClick(view: View) {
        when (view) {
            binding.confirmButton -> {
                val newPassword = binding.passwordInput.text.toString()
                // An empty new password makes the confirm tap do nothing.
                if (newPassword.isNotEmpty()) {
                    // With a live session the old password is asked for first; without one,
                    // errorCode decides whether to offer dropping other connections.
                    if (LoginSessionHolder.loginInfo != null) {
                        // Old password
                        val callback = PasswordChangeHandler(this, 0)
                        // The content view is passed only so layout params resolve; attachToRoot
                        // is false because the dialog takes the view.
                        val oldPwdLayout = layoutInflater.inflate(LayoutIds.dialog_old_password, findViewById(android.R.id.content), false)
                        // Bind the dialog layout; a missing required view is reported by its id
                        var requiredId = ViewIds.input_layout
                        // requiredId always holds the id being checked, so a missing view is
                        // reported by the right name below.
                        if (ViewBindingHelper.findChildViewById<TextInputLayout>(oldPwdLayout, requiredId) != null) {
                            requiredId = ViewIds.input_text
                            val oldPassword = ViewBindingHelper.findChildViewById<TextInputEditText>(oldPwdLayout, requiredId)
                            if (oldPassword != null) {
                                // The cast assumes the dialog layout's root is a ConstraintLayout
                                // and throws ClassCastException otherwise.
                                val rootLayout = oldPwdLayout as ConstraintLayout
                                val oldPwdBinding = DialogOldPasswordBinding(rootLayout, oldPassword)
                                DialogUtils.showCustomDialogWithButtons(
                                    activity = this,
                                    title = getString(VelvezaStrings.confirm),
                                    view = rootLayout,
                                    leftText = getString(VelvezaStrings.cancel),
                                    leftMethod = CancelClickListener(1),
                                    rightText = getString(VelvezaStrings.ok),
                                    rightMethod = ActionDispatcher(17, callback, oldPwdBinding)
                                )
                                return
                            }
                        }
                        // Reached only when one of the two required views was not found.
                        val resourceName = oldPwdLayout.resources.getResourceName(requiredId)
                        throw NullPointerException("Missing required view with ID: $resourceName")
                    } else {
                        // For 56211 the change is sent at once with a null old password, and no
                        // disconnect choice is offered.
                        if (LoginSessionHolder.errorCode != 56211) {
                            showDisconnectDialog(PasswordChangeHandler(this, 1))
                        } else {
                            showLoadingDialog()
                            viewModel.changePassword(null, false)
                        }
                    }
                }
            }
            binding.keepButton -> {
                showLoadingDialog()
                viewModel.keepPassword()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsCompat(15))
        binding.toolbar.title = getString(VelvezaStrings.lib_velveza_login_title_change_passsword)
        binding.toolbar.setNavigationOnClickListener(ClickHandler(29, this))

        // 5621 and 56212 show the expired text; 56211 and any other code show the plain request to
        // change.
        binding.warningText.text = when (LoginSessionHolder.errorCode) {
            5621 -> getString(VelvezaStrings.lib_velveza_login_error_password_expired_proceed_update)
            56212 -> getString(VelvezaStrings.lib_velveza_login_error_password_expired_proceed_update)
            56211 -> getString(VelvezaStrings.lib_velveza_login_warn_pls_change_password)
            else -> getString(VelvezaStrings.lib_velveza_login_warn_pls_change_password)
        }

        // The account comes from loginInfo, then fallbackLoginInfo, and is blank when both are
        // null.
        val account = LoginSessionHolder.loginInfo?.account ?: LoginSessionHolder.fallbackLoginInfo?.account
        binding.accountText.text = account ?: ""

        binding.confirmButton.setOnClickListener(this)
        binding.keepButton.setOnClickListener(this)

        // Password input
        binding.passwordInput.addTextChangedListener(PasswordTextWatcher(this, 0))
        binding.confirmPasswordInput.addTextChangedListener(PasswordTextWatcher(this, 1))

        binding.minLengthText.text = getString(VelvezaStrings.lib_velveza_login_label_min_length, 6)


        // Navigation events are collected only while resumed; the other flows below are collected
        // until the activity is destroyed, paused or not.
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.navEventFlow.collect(UiStateCollector(this@PasswordChangeActivity, 0))
            }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.errorListFlow.collect(UiStateCollector(this@PasswordChangeActivity, 1))
        }

        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.timeoutEventFlow.collect(UiStateCollector(this@PasswordChangeActivity, 2))
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // collectLatest cancels handling of a setting as soon as a newer one arrives.
            viewModel.advPwdSettingFlow.collectLatest { setting ->
                when (setting) {
                    is DataResult -> {
                        if (setting.data) {
                            dismissLoadingDialog()
                            DialogUtils.showMessageDialogWithButton(
                                this@PasswordChangeActivity, "",
                                message = (getString(VelvezaStrings.lib_velveza_login_msg_complete) + "\n" +
                                        getString(VelvezaStrings.lib_velveza_login_msg_password_has_been_changed)),
                                buttonText = if (LoginSessionHolder.loginInfo != null) getString(VelvezaStrings.ok) else getString(VelvezaStrings.lib_velveza_login_msg_go_back_to_login_view),
                                method = CompleteClickListener(this@PasswordChangeActivity, 0)
                            )
                        }
                    }
                    is Failure -> {
                        val code = setting.code
                        val msg = setting.message
                        dismissLoadingDialog()

                        when (code) {
                            // These codes only show the error; any other code first logs out a
                            // live session and shows the error with a callback tied to that code.
                            5024, 5603, 50131, 56031, 5013 -> {
                                ErrorDialogs.showErrorDialog(this@PasswordChangeActivity, code, msg ?: "")
                            }

                            else -> {
                                if (LoginSessionHolder.loginInfo != null) {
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
            viewModel.nasPasswordCheckFlow.collect(UiStateCollector(this@PasswordChangeActivity, 3))
        }

        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.confirmCheckFlow.collect(UiStateCollector(this@PasswordChangeActivity, 4))
        }

        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.changeResultFlow.collect(UiStateCollector(this@PasswordChangeActivity, 5))
        }

        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.loggedOutFlow.collect(UiStateCollector(this@PasswordChangeActivity, 6))
        }

        // This loading dialog stays up until advPwdSettingFlow delivers a result that dismisses
        // it.
        showLoadingDialog()
        viewModel.fetchAdvPwdSetting()
        onBackPressedDispatcher.addCallback(this, BackPressCallback(26, this))
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        // Cleared so the next showLoadingDialog creates a fresh dialog instead of returning early.
        loadingDialog = null
    }

    /**
     * Shared session state is reset on every destroy, leaving no login info and errorCode 5620 for
     * later screens.
     */
    override fun onDestroy() {
        super.onDestroy()
        LoginSessionHolder.loginInfo = null
        LoginSessionHolder.fallbackLoginInfo = null
        LoginSessionHolder.errorCode = 5620
    }

    private fun showError(code: Int, msg: String) {
        ErrorDialogs.showErrorDialog(this, code, msg, callback = ErrorDialogCallback(this, code))
    }

    override fun onResume() {
        super.onResume()
        // The timeout runs only when the launching intent asks for it; the extra defaults to
        // false.
        val enable = intent.getBooleanExtra("KEY_ENABLE_TIMEOUT", false)
        viewModel.checkTimeout(enable)
    }

    override fun onPause() {
        super.onPause()
        // The timeout job runs only while resumed; onResume starts the check again.
        viewModel.timeoutJob?.cancel()
    }
}
