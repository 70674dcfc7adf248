/*
 * Runs a staged check of the web-server setup on an IO coroutine and reports each outcome through
 * LiveData. The public checkSetting launches the CoroutineScope extension. That extension may stop
 * early and post a PHP-warning result to firstState. Otherwise it fetches the web-server settings
 * and the install status in parallel and uses the session version to decide whether the required
 * packages are present. It then checks the enabled apps through checkAppIsEnable and either
 * restores settings through recoverSettings into thirdState or posts the result to secondState.
 * Every LiveData write switches to Dispatchers.Main because the work itself runs on IO.
 */
package com.velveza.aimaster.adm.web.center.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.web.center.data.AppListContent
import com.velveza.aimaster.adm.web.center.data.StatusResult
import com.velveza.aimaster.adm.web.center.data.WebServerInformation
import com.velveza.aimaster.adm.web.center.model.WebCenterModel
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppPreferences
import unnamed.DataResult
import unnamed.Failure
import unnamed.isVersionNewerWithSuffix

internal class WebCenterViewModel : ViewModel() {
    /** lazy.value仅被初始化一次 */
    val firstState by lazy { MutableLiveData<Any?>() }

    /**
     * Reading firstState here forces its lazy delegate during construction, so firstStateFlow and
     * firstState refer to the same MutableLiveData instance; the same holds for the three pairs
     * below.
     */
    val firstStateFlow = firstState

    /** lazy.value仅被初始化一次 */
    val secondState by lazy { MutableLiveData<Any?>() }

    val secondStateFlow = secondState

    /** lazy.value仅被初始化一次 */
    val thirdState by lazy { MutableLiveData<Any?>() }

    val thirdStateFlow = thirdState

    /** lazy.value仅被初始化一次 */
    val fourthState by lazy { MutableLiveData<Any?>() }

    val fourthStateFlow = fourthState

    /** lazy.value仅被初始化一次 */
    private val repository by lazy { WebCenterModel() }

    /**
     * 检测App 设置是否正常
     */
    private suspend fun checkAppIsEnable() =
        when (val ir = repository.getAppList()) {
            is DataResult -> {
                // The cast assumes getAppList wraps an AppListContent; any other payload throws
                // ClassCastException.
                val appListContent = ir.data as AppListContent
                val array = appListContent.AppList
                val phpAppList =
                    array.filter {
                        it.packageName?.equals(
                            "php",
                            ignoreCase = true,
                        ) == true
                    }
                val otherAppList = array.filter { !phpAppList.contains(it) }
                val activatedPhp = phpAppList.firstOrNull { it.installed && it.enabled }
                val activatedOther = otherAppList.firstOrNull { it.installed && it.enabled }

                // Example: one PHP package and one other app, both installed and enabled, give
                // DataResult(true); an empty list, or PHP alone, gives DataResult(false).
                DataResult(activatedPhp != null && activatedOther != null)
            }

            is Failure -> ir
        }

    /**
     * 还原配置
     */
    private suspend fun recoverSettings() {
        val ir = repository.inheritBuiltinSettings()
        // The restore result is written to thirdState on the main dispatcher (the screens read the
        // restore outcome there; firstState carries the unsupported-PHP notice).
        withContext(Dispatchers.Main) {
            thirdState.value = ir
        }
    }

    /**
     * 检测App 设置是否正常
     */
    fun checkSetting() {
        // The whole check (unsupported PHP, installed packages, enabled apps, then the restore)
        // runs in the CoroutineScope.checkSetting() merged below.
        viewModelScope.launch(Dispatchers.IO) {
            // The lambda's CoroutineScope is the innermost implicit receiver, so this call
            // resolves to the private extension below and does not recurse into this method.
            checkSetting()
        }
    }

    // Merged from WebCenterViewModel.kt (the other half of this class; see shared/survey/duplicates.md).
    private suspend fun CoroutineScope.checkSetting() {
        LoginSession.reviveHelper.loginManager
        // The warning path is taken only when isVersionNewerWithSuffix returns true for the
        // session version and the preference keyed by the display key is true, which is also its
        // default when unset.
        val needWarningUnsupport =
            if (isVersionNewerWithSuffix("5.0.0.REO1", LoginSession.getVersion())) {
                val appPreferences = AppPreferences.getInstance()
                LoginSession.reviveHelper.loginManager
                appPreferences.primaryPrefs
                    .getBoolean("KEY_PHP_7_NOT_SUPPORTED_TIPS${LoginSession.getDisplayKey()}", true)
            } else {
                false
            }

        if (needWarningUnsupport) {
            when (val result = repository.getDeActivePhpPackage()) {
                is DataResult -> {
                    // A null name, or any name other than php7 or php7.4 (case ignored), falls
                    // through to the normal check.
                    val phpName = result.data as String?
                    if (phpName != null && (phpName.equals(
                            "php7",
                            ignoreCase = true
                        ) || phpName.equals("php7.4", ignoreCase = true))
                    ) {
                        withContext(Dispatchers.Main) {
                            // DataResult(Unit) tells the firstState observer to show the warning,
                            // and the return skips the rest of the check.
                            firstState.value = DataResult(Unit)
                        }
                        return
                    }

                }
                is Failure -> {
                    withContext(Dispatchers.Main) {
                        firstState.value = result
                    }
                    return
                }
            }
        }

        // Both requests start at once and are awaited in order; if the settings request fails, the
        // status result is never read.
        val getWebServerSettings = async {
            repository.getWebServerSettings()
        }
        val getCheckSetting = async {
            repository.checkSetting()
        }

        var webServerInformation: WebServerInformation
        when (val result = getWebServerSettings.await()) {
            is DataResult -> {
                webServerInformation = result.data as WebServerInformation
            }
            is Failure -> {
                withContext(Dispatchers.Main) {
                    secondState.value = result
                }
                return
            }
        }

        val statusResult: StatusResult
        when (val result = getCheckSetting.await()) {
            is DataResult -> {
                statusResult = result.data as StatusResult
            }
            is Failure -> {
                withContext(Dispatchers.Main) {
                    secondState.value = result
                }
                return
            }
        }

        val needInstall: Boolean
        LoginSession.reviveHelper.loginManager
        // needInstall follows one of three version-dependent rules. In this first branch,
        // statusResult must report PHP, Apache and Nginx as installed, and the app list must hold
        // an enabled PHP entry plus enabled Apache and Nginx entries.
        if (isVersionNewerWithSuffix("5.0.0.REO1", LoginSession.getVersion())) {
            val phpApp =
                webServerInformation.appList.firstOrNull { it.name?.startsWith("PHP", true) == true && it.enabled }
            val apacheApp =
                webServerInformation.appList.firstOrNull { it.name?.startsWith("Apache", true) == true }
            val nginxApp =
                webServerInformation.appList.firstOrNull { it.name?.startsWith("Nginx", true) == true }
            val needPhp = phpApp != null
            val needApache = apacheApp?.enabled == true
            val needNginx = nginxApp?.enabled == true

            // Example: all three install flags are true, but the Nginx entry exists and is
            // disabled; needNginx is then false, so needInstall is false.
            if (statusResult.phpInstalled && statusResult.apacheInstalled && statusResult.nginxInstalled && needPhp && needApache && needNginx) {
                needInstall = true
            } else {
                needInstall = false
            }
        } else if (!isVersionNewerWithSuffix("4.2.5.BMP0", LoginSession.getVersion())) {
            // In this branch the single installed flag decides on its own.
            needInstall = statusResult.installed
        } else {
            needInstall = statusResult.phpInstalled && statusResult.webServerInstalled
        }

        if (!needInstall) {
            withContext(Dispatchers.Main) {
                // DataResult(false) reports that the package check did not pass, and no app check
                // follows.
                secondState.value = DataResult(false)
            }
            return
        }

        when (val result = checkAppIsEnable()) {
            is DataResult -> {
                // Restore runs only when checkAppIsEnable reported true and statusResult.inherit
                // is set. For example, true with inherit false posts DataResult(true) to
                // secondState, while a false check posts DataResult(false).
                if (result.data == true && statusResult.inherit) {
                    recoverSettings()
                } else {
                    withContext(Dispatchers.Main) {
                        secondState.value = result
                    }
                }
            }
            is Failure -> {
                withContext(Dispatchers.Main) {
                    secondState.value = result
                }
            }
        }
    }
}
