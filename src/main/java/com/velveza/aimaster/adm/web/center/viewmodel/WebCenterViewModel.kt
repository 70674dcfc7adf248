package com.velveza.aimaster.adm.web.center.viewmodel

import com.velveza.aimaster.adm.web.center.data.StatusResult
import com.velveza.aimaster.adm.web.center.data.WebServerInformation
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import unnamed.AppPreferences
import unnamed.DataResult
import unnamed.Failure
import unnamed.isCurrentUser
import unnamed.isVersionNewerWithSuffix

class WebCenterViewModel {

    private suspend fun CoroutineScope.checkSetting() {
        LoginSession.reviveHelper.loginManager
        val needWarningUnsupport =
            if (isVersionNewerWithSuffix("5.0.0.REO1", LoginSession.getVersion())) {
                val appPreferences = AppPreferences.getInstance()
                LoginSession.reviveHelper.loginManager
                appPreferences.preferences
                    .getBoolean("KEY_PHP_7_NOT_SUPPORTED_TIPS${LoginSession.getDisplayKey()}", true)
            } else {
                false
            }

        // When the deactivated PHP package is php7 or php7.4, only firstState is notified and the
        // install check is skipped. Any other name, or null, falls through to the checks below.
        if (needWarningUnsupport) {
            when (val result = repository.getDeActivePhpPackage2()) {
                is DataResult -> {
                    val phpName = result.data
                    if (phpName != null && (phpName.equals(
                            "php7",
                            ignoreCase = true
                        ) || phpName.equals("php7.4", ignoreCase = true))
                    ) {
                        withContext(Dispatchers.Main) {
                            firstState.update(DataResult(Unit))
                        }
                        return
                    }

                }
                is Failure -> {
                    withContext(Dispatchers.Main) {
                        firstState.update(result)
                    }
                    return
                }
            }
        }

        // Both requests start before either is awaited, so they run concurrently. Settings is
        // inspected first, so its failure is the one reported if both fail.
        val getWebServerSettings = async {
            repository.getWebServerSettings()
        }
        val getCheckSetting = async {
            repository.checkSetting()
        }

        var webServerInformation: WebServerInformation
        when (val result = getWebServerSettings.await()) {
            is DataResult -> {
                webServerInformation = result.data
            }
            is Failure -> {
                withContext(Dispatchers.Main) {
                    secondState.update(result)
                }
                return
            }
        }

        val statusResult: StatusResult
        when (val result = getCheckSetting.await()) {
            is DataResult -> {
                statusResult = result.data
            }
            is Failure -> {
                withContext(Dispatchers.Main) {
                    secondState.update(result)
                }
                return
            }
        }

        val needInstall: Boolean
        LoginSession.reviveHelper.loginManager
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

            // All three packages must be installed and all three needed. Otherwise needInstall is
            // false.
            if (statusResult.phpInstalled && statusResult.apacheInstalled && statusResult.nginxInstalled && needPhp && needApache && needNginx) {
                needInstall = true
            } else {
                needInstall = false
            }
        } else if (!LoginSession.reviveHelper.isCurrentUser("4.2.5.BMP0")) {
            needInstall = statusResult.installed
        } else {
            needInstall = statusResult.phpInstalled && statusResult.webServerInstalled
        }

        // When nothing needs installing, secondState gets false and recovery never runs.
        if (!needInstall) {
            withContext(Dispatchers.Main) {
                secondState.update(DataResult(false))
            }
            return
        }

        when (val result = checkAppIsEnable()) {
            is DataResult -> {
                // Settings are recovered only when the app is enabled and statusResult.inherit is
                // set. Otherwise the Boolean result is posted as is.
                if (result.data && statusResult.inherit) {
                    recoverSettings()
                } else {
                    withContext(Dispatchers.Main) {
                        secondState.update(result)
                    }
                }
            }
            is Failure -> {
                withContext(Dispatchers.Main) {
                    secondState.update(result)
                }
            }
        }
    }
}
