/*
 * Turns the results that a LoginContainerActivity receives into UI actions, and the constructor's
 * mode decides what kind of input invoke expects. Mode 0 takes a login outcome. On success it
 * saves the host/account pair, restores the password from CredentialStore, backs the credentials
 * up to Block Store and then routes to a security dialog or the activity's security check. On
 * failure it picks a dialog or a retry path by error code. Mode 1 takes an ApiResult and shows a
 * message for it, and any other mode opens a string as a URI, with invoke returning Unit whenever
 * it completes.
 */
package unnamed

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.velveza.aimaster.login.LoginContainerActivity
import com.velveza.aimaster.login.viewmodel.LoginViewModel
import com.velveza.aimaster.R
import com.velveza.aimaster.monitor.nas.NasCertificateInvalidActivity
import com.velveza.libraryasustorlogin.login.database.LoginInfo
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import com.velveza.libraryasustorlogin.ui.view.LoginView
import com.google.android.gms.auth.blockstore.Blockstore
import com.google.android.gms.auth.blockstore.StoreBytesData
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson

/**
 * Because it is a plain (Any?) -> Any? function, one instance can be handed to any caller that
 * takes such a callback. The mode fixed at construction is the only thing that decides how the
 * untyped input is cast and handled, so a caller must pair each mode with the matching input type.
 */
class LoginResultHandler(
    val activity: LoginContainerActivity,
    val mode: Int
) : (Any?) -> Any? {

    /**
     * The casts below are unchecked. A null input, or one that does not match the mode (a Pair for
     * 0, an ApiResult for 1, a String otherwise), throws at the cast before any UI work is done.
     */
    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                // Only the first element of the pair is read; the second is ignored here.
                val result = input as Pair<*, *>
                // The cast is nullable, so a null first element is neither LoginSuccess nor
                // LoginFailed. It falls through both branches and invoke just returns Unit.
                val resultCode = result.first as LoginStatusEvent?
                if (resultCode is LoginStatusEvent.LoginSuccess) {
                    resultCode.loginPriority
                    val entity: LoginInfo? = resultCode.loginInfoEntity

                    entity?.ipUrl
                    val host = resultCode.loginInfoEntity?.hostId
                    val username = resultCode.loginInfoEntity?.account
                    // A null host or account is written into the string as the text "null". For
                    // example, hostId "h1" with account "admin" stores "h1/admin", while a missing
                    // hostId stores "null/admin".
                    val value = "$host/$username"

                    (AppPreferences.getInstance().loginPreferences as SharedPreferences)
                        .edit()
                        .putString("PREF_LOGIN_STAY_SIGN_IN", value)
                        .apply()

                    // The progress dialog is dismissed only when the activity is still alive and
                    // the dialog is actually showing, so a login result that arrives after the
                    // screen closes does no dialog work.
                    if (!activity.isFinishing &&
                        !activity.isDestroyed &&
                        activity.isProgressDialogShowing()) {
                        activity.progressDialog?.dismiss()
                    }

                    val loginInfoEntity: NasLoginInfoEntity? = resultCode.loginInfoEntity
                    if (loginInfoEntity != null) {
                        // The credential store is initialised with this activity before the secret
                        // lookup that follows, on every successful login.
                        CredentialStore.sync.init(activity)
                        val password = CredentialStore.getSecret(
                            loginInfoEntity.hostId,
                            loginInfoEntity.account
                        )
                        // Writing the looked-up password onto the entity is what lets
                        // encryptPassword below include it in the backup.
                        loginInfoEntity.password = password

                        // This try covers the Play services check, the encryption, the JSON
                        // conversion and the building of the Block Store request. Any exception
                        // there is printed and skipped, and the security routing further down
                        // still runs.
                        try {
                            val playServicesStatus =
                                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                                    activity
                                )
                            // A status of 0 is Play services' success code. On devices without
                            // usable Play services the backup is skipped silently.
                            if (playServicesStatus == 0) {
                                // Back up the login credentials to Block Store
                                val encryptedInfo =
                                    CredentialUtils.encryptPassword(loginInfoEntity)
                                val encryptedJson =
                                    Gson().toJson(encryptedInfo)

                                val blockstoreClient = Blockstore.getClient(activity)
                                val blockStoreKey =
                                    "${activity.packageName}_block_store"
                                val bytes = encryptedJson.toByteArray(Charsets.UTF_8)
                                require(blockStoreKey.isNotEmpty()) { "key cannot be null or empty" }
                                val storeRequest = StoreBytesData.Builder()
                                    .setBytes(bytes)
                                    .setShouldBackupToCloud(true)
                                    .setKey(blockStoreKey)
                                    .build()
                                // The actual write is issued from the success listener of the
                                // end-to-end encryption check, on SharedExecutors.defaultPool. It
                                // therefore runs asynchronously after invoke has moved on, outside
                                // the try above. If the check task fails, nothing is stored.
                                val writeTask = blockstoreClient.isEndToEndEncryptionAvailable
                                writeTask.addOnSuccessListener(
                                    SharedExecutors.defaultPool
                                ) { blockstoreClient.storeBytes(storeRequest) }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // What follows a successful login is chosen from the NAS data: missing data or
                    // a level of 1 or lower goes straight to checkSecuritySettings, and higher
                    // levels branch on modeText.
                    val nasInfoEntity: NasInfoEntity? = resultCode.nasInfoEntity
                    val nasData = nasInfoEntity?.nasData
                    if (nasData != null) {
                        val level = nasData.level
                        if (level <= 1) {
                            activity.checkSecuritySettings()
                        } else {
                            val modeText = nasData.modeText
                            // Text that is null or not a number becomes mode 0, which ends up in
                            // checkSecuritySettings. For example, "abc" leads there too.
                            val nasMode = modeText?.toIntOrNull() ?: 0

                            // Mode 1 matches none of the inner branches, so it shows no dialog and
                            // does not call checkSecuritySettings either.
                            if (nasMode != 1) {
                                if (nasMode != 2) {
                                    if (nasMode != 3)
                                        activity.checkSecuritySettings()
                                    else {
                                        // As a worked case, level 2 with modeText "3" and codeText
                                        // "12" calls showSecurityConfirmDialog(12, true,
                                        // LoginNavigationAction(activity, 1)). An unparsable code
                                        // is passed as 0.
                                        val codeText = nasData.codeText
                                        val accessCode = codeText
                                            ?.toIntOrNull()
                                            ?: 0
                                        activity.showSecurityConfirmDialog(
                                            accessCode,
                                            true,
                                            LoginNavigationAction(activity, 1)
                                        )
                                    }
                                } else {
                                    // Mode 2 shows the same dialog with false and navigation
                                    // action 0 instead of true and 1.
                                    val codeText = nasData.codeText
                                    val accessCode = codeText
                                        ?.toIntOrNull()
                                        ?: 0
                                    activity.showSecurityConfirmDialog(
                                        accessCode,
                                        false,
                                        LoginNavigationAction(activity, 0)
                                    )
                                }
                            }
                        }
                    } else {
                        activity.checkSecuritySettings()
                    }
                } else if (resultCode is LoginStatusEvent.LoginFailed) {
                    // Every failure first switches the login view to its advanced layout and hides
                    // the keyboard. After that the error code picks the dialog.
                    val binding = activity.mViewBinding
                    val loginView =
                        binding.loginView
                            as LoginView
                    loginView.showAdvancedLayout()
                    AppUtils.hideKeyboard(activity)

                    resultCode.errorCode
                    val errorCode = resultCode.errorCode
                    when (errorCode) {
                        5001 -> {
                            activity.dismissProgressDialog()
                            // The passport on the shared login info is cleared before the server
                            // info is shown, so a later login from this view model does not reuse
                            // it.
                            activity.loginViewModel.loginInfo.passport = ""
                            activity.showServerInfo(
                                resultCode.errorCode,
                                resultCode.loginInfo
                            )
                        }
                        5034 -> {
                            activity.dismissProgressDialog()
                            // The code typed in the dialog goes with the next login of the same entity.
                            val onPickerResult: ((String) -> Unit)? = { code ->
                                activity.loginViewModel.loginInfo.verifyCode = code; activity.performLogin(activity.loginViewModel.loginInfo) }

                            if (
                                !activity.isFinishing &&
                                !activity.isDestroyed &&
                                onPickerResult != null
                            ) {
                                // Inflating against the content view with attachToRoot false gives
                                // the dialog view its layout params without adding it to the
                                // screen.
                                val dialogView = LayoutInflater
                                    .from(activity)
                                    .inflate(
                                        R.layout.layout_verify_dialog,
                                        activity.findViewById<ViewGroup>(android.R.id.content),
                                        false
                                    )
                                val codeEdit = dialogView
                                    .findViewById<EditText>(R.id.item_edittext)!!

                                codeEdit.setHint("")
                                // The single length filter caps the typed code at 6 characters,
                                // and the hint above is cleared.
                                val filters = arrayOfNulls<InputFilter>(1)
                                filters[0] = InputFilter.LengthFilter(6)
                                codeEdit.setFilters(filters)

                                if (null != dialogView.getParent()) {
                                    val parent = dialogView.getParent() as ViewGroup
                                    parent.removeView(dialogView)
                                }

                                val verificationDialog =
                                    DialogUtils.buildCustomDialog(
                                        activity,
                                        activity.getString(R.string.title_two_step_verification),
                                        dialogView,
                                        activity.getString(R.string.cancel),
                                        { dialog, _ ->
                                            dialog.dismiss()
                                        },
                                        activity.getString(R.string.ok),
                                        { dialog, _ ->
                                            dialog.dismiss()
                                            // The dialog is closed first and the text is then
                                            // passed on as typed, even when it is empty, which
                                            // triggers performLogin straight away.
                                            onPickerResult(codeEdit.text.toString())
                                        }
                                    )

                                verificationDialog
                                    .setOnShowListener {
                                        // Focus is requested only once the dialog is shown,
                                        // because before that the field is not on screen.
                                        codeEdit.requestFocus()
                                    }

                                verificationDialog.show()
                            }
                        }
                        6200 -> {
                            activity.dismissProgressDialog()
                            // The stored verification code is cleared so that the next attempt
                            // does not send it again.
                            activity.loginViewModel.loginInfo.verifyCode = ""
                            activity.showServerInfo(
                                resultCode.errorCode,
                                resultCode.loginInfo
                            )
                        }
                        9224 -> {
                            activity.dismissProgressDialog()
                            val loginViewModel = activity.loginViewModel
                            val nasInfoEntity = resultCode.loginInfo
                            // The host shown to the user goes to the certificate screen as the
                            // "IP_URL" extra.
                            val displayHost = loginViewModel.getDisplayHost(nasInfoEntity)
                            val certificateIntent =
                                Intent(
                                    activity,
                                    NasCertificateInvalidActivity::class.java
                                )
                            certificateIntent.putExtra("IP_URL", displayHost)

                            val onOpenResolver = activity.securityLauncher
                            // If the activity has no launcher, nothing is opened; the progress
                            // dialog has already been dismissed either way.
                            if (onOpenResolver != null) {
                                onOpenResolver.launch(certificateIntent, null)
                            }
                        }
                        5620, 5621, 56210, 56212 -> {
                            activity.dismissProgressDialog()
                            val viewModel = activity.loginViewModel
                            val displayHost = viewModel
                                .getDisplayHost(resultCode.loginInfo)
                            val text =
                                if (displayHost.length > 0) displayHost else null
                            val title = text
                                ?.let { "\n$it\n\n" } ?: ""

                            var serverDisplayName: String? = null

                            // The suffix stays empty unless the server name has text. A name
                            // "NAS1" yields "(NAS1)", which is appended after a space to the
                            // dialog title.
                            var serverSuffix = ""
                            val nasInfoEntity = resultCode.loginInfo
                            if (nasInfoEntity != null) {
                                val serverName = nasInfoEntity.serverName
                                if (serverName != null) {
                                    if (serverName.length > 0) {
                                        serverDisplayName = serverName
                                    }

                                    serverSuffix = serverDisplayName
                                        ?.let { "($it)" }
                                        ?: ""
                                }
                            }

                            // Code 5620 gets a dialog with one dismiss button. Codes 56210, 5621
                            // and 56212 get two buttons, where the second opens the password
                            // change screen, and 56210 uses a different message resource from the
                            // other two.
                            when (resultCode.errorCode) {
                                5620 -> {
                                    DialogUtils.showMessageDialog(
                                        activity,
                                        "${activity.getString(2131887651)} $serverSuffix",
                                        title + activity.getString(2131887561),
                                        { dialog, _ -> dialog.dismiss() }
                                    )
                                }
                                56210 -> {
                                    DialogUtils.showDialog(
                                        activity,
                                        "${activity.getString(2131887651)} $serverSuffix",
                                        false,
                                        title + activity.getString(2131887564),
                                        activity.getString(2131886597),
                                        activity.getString(2131887581),
                                        { dialog, _ -> dialog.dismiss() },
                                        { dialog, _ -> dialog.dismiss(); openPasswordChange(resultCode.loginInfo, resultCode.errorCode) }
                                    )
                                }
                                else -> {
                                    DialogUtils.showDialog(
                                        activity,
                                        "${activity.getString(2131887651)} $serverSuffix",
                                        false,
                                        title + activity.getString(2131887565),
                                        activity.getString(2131886597),
                                        activity.getString(2131887581),
                                        { dialog, _ -> dialog.dismiss() },
                                        { dialog, _ -> dialog.dismiss(); openPasswordChange(resultCode.loginInfo, resultCode.errorCode) }
                                    )
                                }
                            }
                        }
                        56211 -> {
                            activity.dismissProgressDialog()
                            // Unlike the group above, this dialog has no title and no host prefix.
                            // Its second button still opens the password change screen for the
                            // failed login.
                            DialogUtils.showDialog(
                                activity,
                                null,
                                false,
                                activity.getString(2131887594),
                                activity.getString(2131886597),
                                activity.getString(2131887581),
                                { dialog, _ -> dialog.dismiss() },
                                { dialog, _ -> dialog.dismiss(); openPasswordChange(resultCode.loginInfo, resultCode.errorCode) }
                            )
                        }
                        else -> {
                            activity.loginViewModel
                            when (resultCode.errorCode) {
                                // The codes listed here skip the block below and go straight to
                                // the generic dismiss-and-show path at the end.
                                3001, 5006, 6200, 9225, 5302, 5303, 5620, 5621,
                                5000, 5001, 5002, 5003,
                                9000, 9001, 9002,
                                9202, 9203, 9204, 9205,
                                9208, 9209, 9210, 9211 -> {
                                }
                                else -> {
                                    // Once keepPasswordFlag is set, the generic path at the end
                                    // handles the error instead of this block.
                                    if (!activity.loginViewModel.keepPasswordFlag) {
                                        val loginInfo = resultCode.loginInfo
                                        if (loginInfo != null) {
                                            val autoScanInfo: Any? = null // NasServerUtils.findAutoScanInfo(loginInfo): the LAN scan is out of the build
                                            // When scan info exists, the progress text is updated
                                            // and the flag is set before the retry. A second
                                            // failure with such a code then goes to the generic
                                            // path rather than retrying again.
                                            if (autoScanInfo != null) {
                                                val username = activity.getString(2131887802)
                                                if (activity.isProgressDialogShowing()) {
                                                    val progressDialog = activity.progressDialog
                                                    if (progressDialog != null) {
                                                        progressDialog
                                                            .findViewById<TextView>(R.id.tv_progress_dialog)
                                                            ?.setText(username)
                                                    }
                                                }

                                                val viewModel: LoginViewModel = activity.loginViewModel
                                                viewModel.keepPasswordFlag = true
                                                viewModel.startLogin(loginInfo)

                                                // Returning here leaves the progress dialog up while
                                                // the new login runs.
                                                return Unit
                                            }
                                            activity.dismissProgressDialog()
                                            activity.showServerInfo(
                                                resultCode.errorCode,
                                                loginInfo
                                            )
                                        } else {
                                            activity.dismissProgressDialog()
                                            activity.showServerInfo(
                                                resultCode.errorCode,
                                                resultCode.loginInfo
                                            )
                                        }
                                        // Both inner paths have already shown the server info, so
                                        // returning stops the generic path from showing it a
                                        // second time.
                                        return Unit
                                    }
                                }
                            }
                            activity.dismissProgressDialog()
                            activity.showServerInfo(
                                resultCode.errorCode,
                                resultCode.loginInfo
                            )
                        }
                    }
                }
            }
            1 -> {
                // Mode 1 expects an ApiResult; any subtype other than DataResult or Failure throws
                // NoWhenBranchMatchedException.
                val value = input as ApiResult

                when (value) {
                    is DataResult -> {
                        // A DataResult shows a fixed message, and its content is not read.
                        DialogUtils.showMessageDialog(
                            activity,
                            null,
                            activity.getString(2131887596),
                            { dialog, _ -> dialog.dismiss() }
                        )
                    }
                    is Failure -> {
                        val code = value.code
                        // The navigation action is created up front and runs when the user presses
                        // the dialog button, after the dialog has shown the numeric code as its
                        // title and the localized error as its text.
                        val action = LoginNavigationAction(activity, 2)

                        DialogUtils.showMessageDialog(
                            activity,
                            code.toString(),
                            LoginErrors.getLocalizedError(activity, code),
                            { _, _ -> action() }
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val value = input as String
                // The string is parsed as a URI and opened by whichever app handles ACTION_VIEW.
                // If no app can handle it, startActivity throws ActivityNotFoundException.
                val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(value))
                activity.startActivity(viewIntent)
            }
        }
        return Unit
    }

    /** The change-password button (LoginDialogClickListener's case): the login whose password expired goes to the password screen. */
    private fun openPasswordChange(entity: NasLoginInfoEntity?, errorCode: Int) {
        // The current session's login info is preferred over the entity passed in. Both shared
        // fields are set before the screen is started, and the screen is opened with its timeout
        // turned off.
        PasswordChangeState.PC_CONNECTION = com.velveza.libraryasustorlogin.utilities.login.LoginSession.currentLoginInfo ?: entity
        PasswordChangeState.errorCode = errorCode
        activity.startActivity(android.content.Intent(activity, com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity::class.java).putExtra("KEY_ENABLE_TIMEOUT", false))
    }
}
