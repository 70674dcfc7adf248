/*
 * Drives the login screen: it fills the login form either from a server handed over through
 * SelectedServerHolder or from bytes read out of Google Block Store, then starts a login through
 * LoginViewModel with a progress dialog shown. Login results from lastLoginInfo go to
 * LoginResultHandler. Error codes from loginState close the dialog and show a message built from
 * the server's address and name. checkSecuritySettings sends administrator accounts to
 * MainActivity, to SecurityCheckActivity or to a security suggestion dialog, based on per-host
 * preferences, and shows other accounts a message. The activity stays registered with
 * PasscodeLockManager from onCreate to onDestroy.
 */
package com.velveza.aimaster.login

import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velveza.aimaster.R
import com.velveza.aimaster.login.viewmodel.LoginViewModel
import com.velveza.aimaster.login.viewmodel.keepCurrentPassword
import com.velveza.aimaster.main.MainActivity
import com.velveza.aimaster.monitor.MainStatusMonitor
import com.velveza.aimaster.security.SecurityCheckActivity
import com.velveza.aimaster.security.utility.SecurityHelper
import com.velveza.aimaster.security.utility.SecuritySettingsProvider
import com.velveza.libraryasustorlogin.login.database.LoginDatabase
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.ui.kt.viewmodel.QRScannerViewModel
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import com.velveza.libraryasustorqrscanner.ui.VelvezaQrScannerActivity
import com.google.android.gms.auth.blockstore.Blockstore
import com.google.android.gms.auth.blockstore.RetrieveBytesRequest
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityConfig
import unnamed.AppDatabaseProvider
import unnamed.AppPreferences
import unnamed.DialogUtils
import unnamed.DataResult
import unnamed.LoginContainerBinding
import unnamed.LoginInfoProvider
import unnamed.LoginResultHandler
import unnamed.PasscodeLockManager
import unnamed.QRScanResultHandler
import unnamed.SelectedServerHolder
import com.velveza.aimaster.initial.InitialStartActivity
import unnamed.SharedExecutors
import unnamed.LoginErrors

class LoginContainerActivity : AppCompatActivity(), ActivityConfig, LoginInfoProvider {

    val loginViewModel: LoginViewModel by viewModels()
    val qrViewModel: QRScannerViewModel by viewModels()
    /**
     * One progress dialog is shared by every loading step. showProgressDialog builds a new one
     * only when none is showing, so a second call made while one is visible keeps the first
     * message.
     */
    var progressDialog: Dialog? = null
    lateinit var mViewBinding: LoginContainerBinding
    lateinit var wifiLauncher: ActivityResultLauncher<Intent>
    lateinit var securityLauncher: ActivityResultLauncher<Intent>
    private lateinit var mainLauncher: ActivityResultLauncher<Intent>
    /**
     * launchQrScanner does nothing while this is null, because it uses a safe call.
     */
    var qrScannerLauncher: ActivityResultLauncher<Intent>? = null

    override fun getMenuResId(): Int =
        2131230966

    override fun getLayoutResId(): Int =
        2131231149

    override fun getPageTitle(): String =
        getString(2131886562)

    /**
     * Returns the view model's current entity, which loadSavedLogin and inflateServerInfo replace
     * whenever they bind a server to the form.
     */
    override fun getLoginInfo(): NasLoginInfoEntity? =
        loginViewModel.loginInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        // The activity is added before super.onCreate and removed in onDestroy, so the passcode
        // lock manager's list holds it for its whole lifetime.
        PasscodeLockManager.getInstance().activities.add(this)

        super.onCreate(savedInstanceState)

        mViewBinding = LoginContainerBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        // Pads the root by the system bar insets so the form is not drawn under the status and
        // navigation bars. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(mViewBinding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        mViewBinding.loginView.setup(this, this, this)

        wifiLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // A server picked from the list (SelectedServerHolder) is bound and logged in to; a NAS found not set up opens the setup.
                if (SelectedServerHolder.entity?.isUnInitialized == true) startActivity(Intent(this, InitialStartActivity::class.java)) else loadSavedLogin()
            }
        }

        // The certificate notice's Trust (RESULT_OK) tries the login again with the same server; Leave keeps the form.
        securityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { if (it.resultCode == RESULT_OK) performLogin(loginViewModel.loginInfo) }

        // Any result from the password-change screen, whether OK or cancelled, closes the login
        // screen.
        mainLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { finish() }

        // A fresh LoginResultHandler is built for each emitted login result.
        loginViewModel.lastLoginInfo.observe(this) {
            LoginResultHandler(this, 0).invoke(it)
        }

        // Each emitted error code first closes the progress dialog that performLogin opened, then
        // shows the error for the entity being logged in.
        loginViewModel.loginState.observe(this) { errorCode ->
            dismissProgressDialog()
            showServerInfo(errorCode, loginViewModel.loginInfo)
        }

        // Saved login is only loaded when no passcode lock has to be shown first
        if (!PasscodeLockManager.getInstance().isLockRequired()) {
            loadSavedLogin()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val activities = PasscodeLockManager.getInstance().activities
        if (activities.contains(this)) {
            activities.remove(this)
        }
    }

    fun launchQrScanner() {
        qrScannerLauncher?.launch(
            Intent(this, VelvezaQrScannerActivity::class.java)
        )
    }

    /**
     * The scanner's result (registered by LoginView.setup): decoded text ("qr") is resolved before an
     * image URI; a refused camera permission shows the scanner's error.
     */
    fun onQrScannerResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode == RESULT_OK) {
            if (data == null) return
            val uri = data.data
            val qr = data.getStringExtra("qr")
            // An OK result that carries neither a URI nor "qr" text ends here, before the progress
            // dialog opens.
            if (uri == null && qr == null) return
            showProgressDialog(getString(2131887590))
            if (qr != null) {
                qrViewModel.resolveQRCode(qr)
            } else if (uri != null) {
                qrViewModel.resolveQRImage(uri)
            }
        } else if (result.resultCode == RESULT_CANCELED && data != null && data.getBooleanExtra("no_permission", false)) {
            qrViewModel.showQRNoPermissionError()
        }
    }

    /**
     * The suggestion dialog's confirm (SecurityConfirmCallback): stores "don't show the suggestion
     * again" on the NAS, then opens MainActivity, as the confirm dialog's neutral button does.
     */
    fun confirmSecuritySuggestion() {
        // The setting is written before the switch to the main thread, so the dialog closes and
        // MainActivity opens only after that call returns.
        lifecycleScope.launch {
            SecuritySettingsProvider.setAdmSuggestionWindowsSettings()
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
                openMainActivity()
            }
        }
    }

    /**
     * Events are collected only while the activity is RESUMED. Leaving that state cancels the
     * collection, and coming back starts a new one with a new QRScanResultHandler.
     */
    fun observeQrViewModel(viewModel: QRScannerViewModel) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.events.collect(QRScanResultHandler(this@LoginContainerActivity))
            }
        }
    }

    fun loadSavedLogin() {
        val selected = SelectedServerHolder.entity

        // The holder is cleared before binding. A later call, for example on the next OK from
        // wifiLauncher without a new pick, then takes the Block Store path instead of logging in
        // to the same server again.
        if (selected != null) {
            SelectedServerHolder.entity = null
            SelectedServerHolder.password = null

            loginViewModel.loginInfo = selected
            mViewBinding.loginView.bindEntity(selected)

            // The login starts automatically only when the bound form passes validation; otherwise
            // the form stays filled for the user to correct.
            if(mViewBinding.loginView.validateInputs()){
                performLogin(selected)
            }
        } else {
            // read saved server info from Google Block Store
            loadGoogleCredential(callback = ServerInfoCallback(this, this))
        }
    }

    /**
     * Each path ends in exactly one onBlockstoreResult call. It gets the stored bytes under the
     * package-specific key, or null when Play services are unavailable, the key is absent or the
     * read fails.
     */
    private fun loadGoogleCredential(callback: ServerInfoCallback){
        val googleAvailability_ = GoogleApiAvailability.getInstance()
        // Check Google Play Service is available
        if (googleAvailability_.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            // For example, the package com.example.app gives the key com.example.app_block_store.
            val key = "${packageName}_block_store"
            Blockstore.getClient(this)
                .retrieveBytes(RetrieveBytesRequest.Builder().setKeys(listOf(key)).build())
                .addOnSuccessListener(SharedExecutors.mainPool) { result ->
                    callback.onBlockstoreResult(result.blockstoreDataMap[key]?.bytes)
                }
                .addOnFailureListener {
                    callback.onBlockstoreResult(null)
                }
        } else{
            callback.onBlockstoreResult(null)
        }
    }

    fun inflateServerInfo() {
        lifecycleScope.launch {
            // The form is rebound every time the saved-login flow emits. collectLatest cancels the
            // handling of an older entity when a newer one arrives.
            loginViewModel.getSavedLoginInfo().collectLatest { entity ->
                withContext(Dispatchers.Main) {
                    if (entity != null) {
                        loginViewModel.loginInfo = entity
                        mViewBinding.loginView.bindEntity(entity)

                        // After a logout, this clears the stay-signed-in preference and the
                        // entity's passport. It also deletes the saved rows for this host and
                        // account from both databases, so no automatic login follows.
                        if (intent?.extras?.getBoolean("user_logout", false) == true) {
                            // user logged out: forget the stay-signed-in account
                            AppPreferences.getInstance().loginPreferences.edit()
                                .putString("PREF_LOGIN_STAY_SIGN_IN", "").apply()
                            entity.passport = ""
                            applicationContext?.let { context ->
                                LoginDatabase.getInstance(context).nasLoginInfoDao()
                                    .deleteLoginInfo(entity.hostId, entity.account)
                                AppDatabaseProvider.getDatabase(context).nasInfoDao()
                                    .deleteNasInfo(entity.hostId, entity.account)
                            }
                        } else {
                            // stored as "hostId/account"
                            val staySignIn = AppPreferences.getInstance().loginPreferences
                                .getString("PREF_LOGIN_STAY_SIGN_IN", "")!!
                            // For example, "h1/admin" splits to h1 and admin. The login starts
                            // only when both parts match the bound entity's hostId and account.
                            if (staySignIn.contains("/")) {
                                val parts = staySignIn.split(Regex("/"))
                                    .dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                                if (parts[0] == entity.hostId && parts[1] == entity.account) {
                                    performLogin(entity)
                                }
                            }
                        }
                    } else {
                        // With no saved server, focus moves to the form after one second.
                        Handler(Looper.getMainLooper()).postDelayed({
                            mViewBinding.loginView.requestFocus()
                        }, 1000L)
                    }
                }
            }
        }
    }

    private fun showLoadingDialog() {
        showProgressDialog(getString(2131886089))
    }

    fun showServerInfo(errorCode: Int, entity: NasLoginInfoEntity?) {
        if (entity == null) {
            // no entity,show network error
            if (isFinishing || isDestroyed) return
            DialogUtils.showMessage(
                this,
                getString(2131886645),
                LoginErrors.getLocalizedError(this, errorCode)
            )
            return
        }

        // entity error: server address and error message, server name in the title
        if (isFinishing || isDestroyed) return

        // An empty display host or server name is left out instead of showing a blank line or
        // "()".
        val nasAddress = loginViewModel.getDisplayHost(entity).takeIf { it.isNotEmpty() }
        val messagePrefix = nasAddress?.let { "\n$it\n\n" } ?: ""
        val nasName = entity.serverName?.takeIf { it.isNotEmpty() }?.let { "($it)" } ?: ""
        val resolvedMessage = LoginErrors.getLocalizedError(this, errorCode)
        DialogUtils.showMessage(this, "${getString(2131887651)} $nasName", "$messagePrefix$resolvedMessage")
    }

    private fun openMainActivity() {
        // Starts the status monitor, forwards every extra this activity was launched with, and
        // then finishes, so Back does not return to the login form.
        MainStatusMonitor.init(application)

        val intent = Intent(this@LoginContainerActivity, MainActivity::class.java)

        val data = getIntent().extras
        if (data != null) {
            intent.putExtras(data)
        }
        startActivity(intent)
        finish()
    }

    /** The about-to-expire dialog's change-password button (LoginDialogClickListener 1 and 3): the logged-in account's password screen. */
    private fun openPasswordChange() {
        // The current session's login info is put in PasswordChangeState before the launch.
        // Because the screen is launched through mainLauncher, its return finishes this activity.
        unnamed.PasswordChangeState.PC_CONNECTION = LoginSession.currentLoginInfo
        mainLauncher.launch(Intent(this, com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity::class.java).putExtra("KEY_ENABLE_TIMEOUT", false))
    }

    /**
     * Does nothing when the activity is finishing or destroyed or when no dialog is showing, so
     * callers can invoke it after any result without checking first.
     */
    fun dismissProgressDialog() {
        if (!isFinishing && !isDestroyed) {
            if (isProgressDialogShowing()) {
                progressDialog?.dismiss()
            }
        }
    }

    fun openSecurityCheckActivity() {
        val application: Application = getApplication()
        MainStatusMonitor.init(application)

        val intent = Intent(this@LoginContainerActivity, SecurityCheckActivity::class.java)
        val data = getIntent().extras
        if (data != null) {
            intent.putExtras(data)
        }
        startActivity(intent)
        finish()
    }

    fun isProgressDialogShowing(): Boolean {
        if (progressDialog != null && progressDialog!!.isShowing) {
            return true
        }
        return false
    }

    fun showProgressDialog(title: String) {
        // Does nothing while a progress dialog is already up, so nested loading steps keep a
        // single non-cancelable dialog.
        if (!isProgressDialogShowing()) {
            val positiveButtonText = getString(2131886597)

            val container = findViewById<ViewGroup>(android.R.id.content)
            val dialogView = LayoutInflater
                .from(this)
                .inflate(R.layout.dialog_progress, container, false)

            val tvTitle = dialogView.findViewById<TextView>(R.id.dialog_progress_message)
            tvTitle?.text = title

            // The positive button's listener is empty, so pressing it only closes the dialog
            // through AlertDialog's default dismissal.
            progressDialog = AlertDialog.Builder(
                this,
                R.style.DialogStyle
            ).setView(dialogView)
                .setCancelable(false)
                .setPositiveButton(positiveButtonText) { dialog, which -> }
                .create()

            progressDialog?.show()
        }
    }

    fun showSecurityConfirmDialog(
        time: Int,
        isStandardDialog: Boolean,
        onConfirm: () -> Unit
    ) {
        // A negative time shows nothing. The standard form offers three choices: change password,
        // keep the current password and open MainActivity, or onConfirm. The other form offers
        // only onConfirm and change password.
        if (time < 0) return
        when (isStandardDialog) {
            true -> {
                if (isFinishing || isDestroyed) return
                AlertDialog.Builder(this, 2131951923)
                    .apply {
                        setTitle(getString(2131887559))
                        // The remaining time is passed to the format string as text.
                        setMessage(getString(2131887563, time.toString()))
                        setCancelable(false)
                        setPositiveButton(2131887545) { _, _ -> openPasswordChange() }
                        // The neutral choice keeps the current password on the NAS (LoginDialogClickListener 2) before
                        // opening MainActivity.
                        setNeutralButton(2131887546) { _, _ ->
                            lifecycleScope.launch {
                                loginViewModel.keepCurrentPassword()
                                withContext(Dispatchers.Main) {
                                    dismissProgressDialog()
                                    openMainActivity()
                                }
                            }
                        }
                        setNegativeButton(2131887547) { _, _ -> onConfirm() }
                    }
                    .show()
            }

            else -> {
                DialogUtils.showDialog(
                    this,
                    getString(2131887559),
                    false,
                    getString(2131887563, time.toString()),
                    getString(2131887547),
                    getString(2131887545),
                    { _, _ -> onConfirm() },
                    { _, _ -> openPasswordChange() }
                )
            }
        }
    }

    fun performLogin(entity: NasLoginInfoEntity?) {
        // A null entity is ignored. Otherwise keepPasswordFlag is reset before every attempt, the
        // loading dialog appears, and the outcome arrives through the lastLoginInfo or loginState
        // observers.
        if (entity == null) return
        loginViewModel.keepPasswordFlag = false
        showLoadingDialog()
        loginViewModel.startLogin(entity)
    }

    fun checkSecuritySettings() {
        if (LoginSession.getCurrentLoginInfo() == null) {
            return
        }

        LoginSession.ensureInitialized()

        // The account counts as administrator only when the NAS info's flag equals "true",
        // ignoring case. A null NAS info or flag counts as not administrator.
        val isAdministrator = LoginSession.getCurrentLoginInfo() != null &&
                LoginSession.getCurrentNasInfo()?.nasData?.flag?.equals(
                    "true", ignoreCase = true
                ) ?: false

        when (isAdministrator) {
            true -> {
                showLoadingDialog()
                lifecycleScope.launch(Dispatchers.Main) {
                    // Set once a dialog or navigation has happened, so a later return to STARTED
                    // does not fetch the settings or decide again.
                    var handled = false
                    // repeatOnLifecycle reruns this block each time the activity comes back to
                    // STARTED until a decision has been acted on; return@repeatOnLifecycle ends
                    // only the current run.
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        if (handled) return@repeatOnLifecycle
                        val adminWindowResult =
                            SecuritySettingsProvider.getAdmSuggestionWindowsSettings()

                        // The per-host KEY_REPEAT_DISPLAY, which defaults to true, chooses the
                        // security-check path over the suggestion-window result, although that
                        // result has already been fetched.
                        if (AppPreferences.getInstance().tertiaryPrefs.getBoolean("KEY_REPEAT_DISPLAY" + LoginSession.getHostId(), true)) {
                            val useSecurityFeatureSetting = SecurityHelper
                                .checkMobileSecuritySettings()

                            withContext(Dispatchers.Main) {
                                dismissProgressDialog()
                            }

                            handled = true
                            val preferences = AppPreferences.getInstance()
                            LoginSession.ensureInitialized()
                            val firstShowKey = "KEY_FIRST_SHOW" + LoginSession.getHostId()
                            // MainActivity opens only when the host's KEY_FIRST_SHOW is stored as
                            // false and the mobile security check returns true. A first visit,
                            // where the default is true, always goes to SecurityCheckActivity.
                            if (!preferences.tertiaryPrefs.getBoolean(firstShowKey, true) &&
                                useSecurityFeatureSetting
                            ) {
                                openMainActivity()
                            } else {
                                openSecurityCheckActivity()
                            }
                            return@repeatOnLifecycle
                        }

                        withContext(Dispatchers.Main) {
                            dismissProgressDialog()
                        }

                        handled = true
                        // The suggestion dialog is skipped only when the fetch returned a
                        // DataResult whose data is false. Any other result shows the dialog, which
                        // receives openMainActivity as its other action.
                        when (adminWindowResult is DataResult && !(adminWindowResult.data as Boolean)) {
                            true -> {
                                openMainActivity()
                            }

                            else -> {
                                SecurityHelper
                                    .showSuggestionDialog(
                                        this@LoginContainerActivity,
                                        SecurityConfirmCallback(this@LoginContainerActivity),
                                        { openMainActivity() }
                                    )
                            }
                        }
                    }
                }
            }

            else -> {
                // Accounts that are not administrators get only a message, with no navigation.
                DialogUtils.showMessage(
                    this,
                    getString(2131886648),
                    getString(2131886916)
                )
            }
        }
    }
}
