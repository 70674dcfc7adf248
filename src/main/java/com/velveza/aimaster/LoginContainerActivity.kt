/*
 * Runs the login screen, built on the shared LoginActivity, and routes the user once a NAS login
 * succeeds. A successful login has its ADM version checked against a minimum. An unsupported
 * version clears the session and the API client and shows an explanation. A supported version
 * marks the user logged in and runs a security check, which reads the alert status and stored
 * security preferences in a coroutine and then opens MainActivity, opens SecurityCheckActivity or
 * asks the user to enable detection. Both exits forward this activity's intent extras and finish
 * it, and one loading-dialog field is shared by every step that shows or hides progress.
 */
package com.velveza.aimaster

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenStarted
import `as`.arc.aicontrol.Global
import `as`.arc.aicontrol.R
import com.velveza.aimaster.initial.InitialStartActivity
import com.velveza.aimaster.security.SecurityCheckActivity
import com.velveza.aimaster.settings.AiMasterMoreActivity
import com.velveza.libraryasustorlogin.autoScan.AutoScanInfo
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity
import com.velveza.libraryasustorlogin.ui.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiClientManager
import unnamed.ApiResult
import unnamed.AppForegroundHelper
import unnamed.DialogUtils
import unnamed.LoginSessionManager
import unnamed.LoginStateManager
import unnamed.Loginable
import unnamed.SecurityCenterManager
import unnamed.SecurityPreferences
import unnamed.SecurityRepository
import unnamed.VersionUtil

/**
 * Acts as an AppForegroundHelper callback only between onResume and onPause.
 */
class LoginContainerActivity : LoginActivity(),
    AppForegroundHelper.Callback {
    /**
     * Shared by showLoadingDialog and dismissLoadingDialog; dismissing is a no-op when it is null
     * or already hidden.
     */
    private var loadingDialog: Dialog? = null

    /**
     * The scanned device info goes under the "uninitialized_nas" extra; unlike the post-login
     * exits, this activity is not finished.
     */
    override fun onUninitializedNasFound(autoScanInfo: AutoScanInfo) {
        val intent = Intent(this, InitialStartActivity::class.java)
        intent.putExtra("uninitialized_nas", autoScanInfo)
        startActivity(intent)
    }

    /**
     * 檢查資安設定，若為偵測警報時跳轉至SecurityCheckActivity
     */
    private fun checkSecuritySettings() {
        // The dialog stays up until one branch below dismisses it, just before navigating or
        // prompting.
        showLoadingDialog()
        lifecycleScope.launch(Dispatchers.Main) {
            // The checks run once; the block is suspended while the activity is below STARTED
            // and continues when it is started again.
            whenStarted {
                // Fetched before the branch, though only the branch with the repeat-display
                // setting off uses it.
                val scanResult = SecurityRepository.getSecurityAlertStatus()
                val hasSecurityAlert = SecurityPreferences.getInstance().securityRepeatDisplaySetting
                if (!hasSecurityAlert) {
                    withContext(Dispatchers.Main) { dismissLoadingDialog() }
                    // Success(false) opens the home page; Success(true) or any non-Success result
                    // falls through to the detection prompt.
                    if (scanResult is ApiResult.Success && !(scanResult.data as Boolean)) {
                        //有確定開啟偵測，且沒有偵測到資安警報時進入APP首頁
                        openMainActivity()
                    } else {
                        //未開啟偵測或是開啟後，有偵測到資安警報時，提示開啟偵測
                        showSecurityConfirmDialog()
                    }
                } else {
                    //導入資安中心
                    val activationResult = SecurityCenterManager.isSecurityCenterActivated()
                    val isActivated: Boolean = activationResult
                    withContext(Dispatchers.Main) { dismissLoadingDialog() }
                    val firstSetting = SecurityPreferences.getInstance().securityFirstSetting
                    // Only firstSetting false together with an activated security center reaches
                    // the home page; a true firstSetting sends the user to the wizard even when
                    // activated.
                    if (firstSetting || !isActivated) {
                        //未顯示過設定精靈或是尚未啟動資安中心，進入設定精靈介面
                        openSecurityCheckActivity()
                    } else {
                        openMainActivity()
                    }
                }
            }
        }
    }

    private fun dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    private fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // Extras from the intent that opened this screen are copied to MainActivity, and finish()
        // removes the login screen from the back stack.
        val bundle = this.intent.extras
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        finish()
    }

    /**
     * Same extra forwarding and finish as openMainActivity, but the target is the security setup
     * screen.
     */
    private fun openSecurityCheckActivity() {
        val intent = Intent(this, SecurityCheckActivity::class.java)
        val bundle = this.intent.extras
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        finish()
    }


    private fun showVersionNotSupported(version: String) {
        // Format arguments, in order: the product name "ADM", the NAS version reported at login,
        // the same minimum passed to VersionUtil.isSupported, and this app's name.
        val message: String = getString(
            R.string.msg_version_not_support_explain,
            "ADM",
            version,
            "3.0.0.R6B1",
            getString(R.string.app_name)
        )
        DialogUtils.showInfoDialog(
            this@LoginContainerActivity,
            getString(R.string.INFORMATION),
            message
        )
    }

    private fun showLoadingDialog(message: String = getString(R.string.LOADING)) {
        // A second dialog is never stacked; while one is showing, a new message is ignored.
        if (loadingDialog == null || !loadingDialog!!.isShowing) {
            loadingDialog = DialogUtils.showLoadingDialog(this, message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window transparency is set before super.onCreate runs.
        setTransparentStatusBar(true)
        setTransparentNavBar(AppForegroundHelper.getInstance().config.isTransparentNavBar)
        super.onCreate(savedInstanceState)
        setAppSettingActivity(AiMasterMoreActivity::class.java)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with addCallback in onResume, so callbacks arrive only while this screen is
        // resumed.
        AppForegroundHelper.getInstance().removeCallback(this)
    }

    override fun onResume() {
        AppForegroundHelper.getInstance().addCallback(this)
        super.onResume()
    }


    override fun createLoginListener(): Loginable.LoginListener {
        return object : Loginable.LoginListener {
            override fun onLoginSuccess(loginInfo: LoginInfoEntity) {
                // Because let is inline, the return leaves onLoginSuccess itself; a null or empty
                // version changes no state and navigates nowhere.
                loginInfo.admVerString?.let { version ->
                    if (version.isEmpty()) {
                        return
                    }
                    //如果版本符合
                    if (VersionUtil.isSupported("3.0.0.R6B1", version)) {
                        Global.isLoggedOut = false
                        LoginStateManager.getInstance().onLoginSucceeded()
                        checkSecuritySettings()
                    } else {
                        // The stored login is cleared and the API client reset, so no session
                        // survives an unsupported version.
                        LoginSessionManager.getInstance().setCurrentLoginInfo(null)
                        ApiClientManager.getInstance().reset()
                        showVersionNotSupported(version)
                    }
                }
            }


            override fun onLoginFailed(what: Int, loginInfo: LoginInfoEntity) {

            }

            override fun onLogoutSuccess(what: Int) {

            }
        }
    }

    override fun getAppName(): String {
        return getString(R.string.app_name)
    }

    override fun onLoginFinished() {
        handleLoginFinished()
    }

    override fun onLoginDismissed() {

    }

    private fun showSecurityConfirmDialog() {
        SecurityCenterManager.showEnableDetectionDialog(
            this,
            {
                // The first callback stores the security setting as false on the IO dispatcher,
                // then switches back to the main thread to close the dialog and open the home
                // page.
                showLoadingDialog(getString(R.string.APPLYING))
                lifecycleScope.launch(Dispatchers.IO) {
                    SecurityRepository.updateSecuritySetting(false)
                    withContext(Dispatchers.Main) {
                        dismissLoadingDialog()
                        openMainActivity()
                    }
                }
            },
            {
                //進入設定精靈
                openSecurityCheckActivity()
            }
        )
    }
}
