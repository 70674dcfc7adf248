/*
 * Gates entry to NAS status screens. If a login is required and no session exists, it replaces the
 * task with the login container; otherwise it makes sure app preferences are set up and turns off
 * back navigation. Subclasses pass the stored login entry to checkSecuritySettings. That method
 * shows a loading dialog, then routes to SecurityCheckActivity or MainActivity, or shows a
 * suggestion dialog, based on per-host preference flags. One loadingDialog field is shared:
 * showLoadingDialog won't open a second dialog, and onDestroy dismisses it.
 */
package com.velveza.aimaster.monitor.nas

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velveza.aimaster.R
import com.velveza.aimaster.login.LoginContainerActivity
import com.velveza.aimaster.main.MainActivity
import com.velveza.aimaster.monitor.MainStatusMonitor
import com.velveza.aimaster.security.SecurityCheckActivity
import com.velveza.aimaster.security.utility.SecurityHelper
import com.velveza.aimaster.security.utility.SecuritySettingsProvider
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppPreferences
import unnamed.CredentialUtils
import unnamed.DataResult
import unnamed.DialogUtils

abstract class BaseNasStatusActivity : AppCompatActivity() {
    /**
     * Subclasses override this with false to skip the session check in onCreate.
     */
    open val isLoginRequired: Boolean
        get() = true
    private var loadingDialog: AlertDialog? = null

    fun dismissLoadingDialog() {
        // The null case is handled by the safe call inside, so a null dialog is ignored.
        loadingDialog.let {
            if (it?.isShowing == true)
                it.dismiss()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // NEW_TASK with CLEAR_TASK removes this activity's task, and the early return skips the
        // preference setup and back-press callback.
        if (isLoginRequired && LoginSession.currentLoginInfo == null) {
            val intent = Intent().apply {
                setClass(this@BaseNasStatusActivity, LoginContainerActivity::class.java)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            startActivity(intent)
            finish()
            return
        }

        // Preferences are initialised only when all three stores are null; if any one is set, init
        // is skipped.
        if (AppPreferences.getInstance().primaryPrefs == null && AppPreferences.getInstance().secondaryPrefs == null && AppPreferences.getInstance()
                .tertiaryPrefs == null
        ) {
            AppPreferences.getInstance().init(this.applicationContext)
        }
        // The enabled callback does nothing, so it swallows every back press while this activity
        // is shown.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) { override fun handleOnBackPressed() {} })
    }

    /**
     * Final so subclasses can't skip dismissing the dialog, which would otherwise outlive the
     * activity.
     */
    final override fun onDestroy() {
        dismissLoadingDialog()
        super.onDestroy()
    }

    fun checkSecuritySettings(nasLoginInfoEntity: NasLoginInfoEntity?) {
        if (nasLoginInfoEntity == null) {
            logout()
            return
        }

        MainStatusMonitor.init(application)

        showLoadingDialog(getString(R.string.loading))
        lifecycleScope.launch(Dispatchers.Main) {
            // The block runs again each time the activity returns to STARTED, redoing the checks
            // and navigation.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val securitySettings = SecuritySettingsProvider.getAdmSuggestionWindowsSettings()
                // The flag key is suffixed with the host id, so each NAS account keeps its own
                // setting, defaulting to true.
                if (AppPreferences.getInstance().tertiaryPrefs.getBoolean("KEY_REPEAT_DISPLAY" + LoginSession.getHostId(), true)) {
                    val isSecureSettings = SecurityHelper.checkMobileSecuritySettings()
                    withContext(Dispatchers.Main){dismissLoadingDialog()}
                    val preferences = AppPreferences.getInstance()
                    LoginSession.ensureInitialized()
                    // The first-show flag is stored per account
                    val firstShow = (preferences.tertiaryPrefs as SharedPreferences)
                        .getBoolean("KEY_FIRST_SHOW" + LoginSession.getHostId(), true)
                    // Only an explicit false from the check sends the user to
                    // SecurityCheckActivity; a null result counts as secure unless this is the
                    // first show.
                    if (firstShow || isSecureSettings == false) {
                        val intent = Intent(this@BaseNasStatusActivity, SecurityCheckActivity::class.java)
                        startActivity(intent)
                        finish()
                    } else {
                        navigateToMain()
                    }
                } else {
                    withContext(Dispatchers.Main){dismissLoadingDialog()}
                    // Only a DataResult carrying false skips the dialog; any other result type
                    // shows the suggestion dialog.
                    if (securitySettings is DataResult && !(securitySettings.data as Boolean)) {
                        navigateToMain()
                    } else {
                        SecurityHelper.showSuggestionDialog(this@BaseNasStatusActivity, SecurityConfirmCallback(this@BaseNasStatusActivity), { navigateToMain() })
                    }
                }
            }
        }
    }

    /**
     * Saves the suggestion-window setting off the main thread, then switches to Main to close the
     * dialog and open MainActivity.
     */
    suspend fun showSecurityConfirmDialog() {
        SecuritySettingsProvider.setAdmSuggestionWindowsSettings()
        withContext(Dispatchers.Main){
            dismissLoadingDialog()
            navigateToMain()
        }
    }

    fun logout() {
        // Stored credentials and the session are cleared before the login screen opens with the
        // user_logout extra.
        CredentialUtils.deleteBlockStore(this)
        LoginSession.getInstance().reset()

        Intent(this, LoginContainerActivity::class.java).also {
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            it.putExtra("user_logout", true)
            startActivity(it)
            finish()
        }
    }

    fun showLoadingDialog(msg: String?) {
        // A dialog already showing is kept, and this message is dropped.
        if (loadingDialog?.isShowing == true)
            return
        // A null or empty message falls back to the generic loading text.
        loadingDialog = DialogUtils.showProgressInContent(this, msg?.takeIf { it.isNotEmpty() }
            ?: getString(R.string.loading))
    }

    /**
     * finish() removes this screen, so MainActivity becomes the next screen on the back stack.
     */
    private fun navigateToMain() {
        Intent(this, MainActivity::class.java).also {
            startActivity(it)
            finish()
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
