package com.velveza.aimaster.security.viewmodel

import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.monitor.MainStatusMonitor
import com.velveza.aimaster.security.bean.SecuritySettings
import com.velveza.aimaster.security.utility.SecuritySettingsProvider
import com.velveza.libraryasustorlogin.login.database.LoginDatabase
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.LoginManager
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AddSuggestionDisplayPref
import unnamed.AppDatabaseProvider
import unnamed.AppViewModel
import unnamed.CredentialStore
import unnamed.DataResult
import unnamed.Failure
import unnamed.LoginOptions
import unnamed.NsdDiscoveryManager
import unnamed.pb3
import unnamed.postFailure

class SecurityCheckViewModel : AppViewModel() {
    private var savedSettings: SecuritySettings? = null
    private var editedSettings = SecuritySettings()

    private val httpPortLazy: Lazy<pb3<unnamed.Result>> = lazy {
        pb3()
    }
    val httpPort: pb3<unnamed.Result>
        get() = httpPortLazy.value

    private val httpsPortLazy : Lazy<pb3<unnamed.Result>> = lazy {
        pb3()
    }
    val httpsPort : pb3<unnamed.Result>
        get() = httpsPortLazy.value


    fun getSettings() {
        viewModelScope.launch {
            val resp = SecuritySettingsProvider.getSettings()
            if (resp is DataResult) {
                val loaded: SecuritySettings =
                    resp.data as SecuritySettings
                // The repeat-display flag comes from local preferences, not from the loaded
                // settings.
                loaded.setRepeatDisplay(
                    AddSuggestionDisplayPref.getInstance().isRepeatDisplay()
                )
                editedSettings = loaded
                savedSettings = loaded.copy()
                // Success and failure from loading are both delivered through httpPort.
                withContext(Dispatchers.Main) { httpPortLazy.value.h(resp) }
            } else if (resp is Failure) {
                withContext(Dispatchers.Main) { httpPortLazy.value.h(resp) }
            }
        }
    }

    fun apply(securitySettings: SecuritySettings) {
        viewModelScope.launch {
            // If either port flag is set, the suggestion window settings are reset before the new
            // settings are sent.
            val shouldResetSuggestionWindows: Boolean = isHttpPortReserved || isHttpsPortReserved
            if (shouldResetSuggestionWindows) SecuritySettingsProvider.setAdmSuggestionWindowsSettings()

            val repeatDisplay = securitySettings.repeatDisplay
            // The preference key includes the host id, so the session must be initialized before
            // getHostId is called.
            LoginSession.ensureInitialized()
            AddSuggestionDisplayPref.getInstance()
                .sharedPreferences
                .edit()
                .putBoolean("KEY_REPEAT_DISPLAY" + LoginSession.getHostId(), repeatDisplay)
                .apply()
            val resp = SecuritySettingsProvider.applySettings(securitySettings)

            if (resp is Failure) {
                withContext(Dispatchers.Main) { statusLiveData.h(resp) }
            } else if (resp is DataResult) {
                if (resp.data as Boolean) {
                    // Give the NAS time to restart its web services on the new ports
                    delay(3000)
                    val loginInfo: NasLoginInfoEntity? = LoginSession.currentLoginInfo
                    // Without stored login info there is nothing to log in with, so the flow stops
                    // and posts 8888.
                    if (loginInfo == null) {
                        postFailure(8888, "lose login info!", statusLiveData)
                        return@launch
                    }

                    // Discovery and status monitoring stop before the ports change. Both come back
                    // only after a successful login.
                    NsdDiscoveryManager.instance.logger.stop()
                    NsdDiscoveryManager.instance.logger.servers.clear()
                    MainStatusMonitor.release()

                    // Both login tables get the new ports, so later logins use the ports just
                    // applied.
                    loginInfo.portHttp = securitySettings.httpPort.toString()
                    loginInfo.portHttps = securitySettings.httpsPort.toString()
                    LoginDatabase.getInstance(requireApplication())
                        .nasLoginInfoDao().updatePorts(
                            loginInfo.hostId,
                            loginInfo.account,
                            loginInfo.portHttp,
                            loginInfo.portHttps)
                    AppDatabaseProvider.getDatabase(requireApplication())
                        .loginInfoDao().updatePorts(
                            loginInfo.hostId,
                            loginInfo.account,
                            loginInfo.portHttp,
                            loginInfo.portHttps)
                    CredentialStore.sync.init(requireApplication())
                    // The secret is read from CredentialStore after init. Without a passport or
                    // this password, login is not attempted and 5001 is posted.
                    loginInfo.password = CredentialStore.getSecret(loginInfo.hostId, loginInfo.account)
                    if (loginInfo.passport.isNullOrEmpty() && loginInfo.password.isNullOrEmpty()) {
                        postFailure(5001, "password is missing!", statusLiveData)
                        return@launch
                    }
                    // Reset so every successful apply gets a fresh budget of retries.
                    retryCount = 1
                    tryLogin(loginInfo)
                } else {
                    withContext(Dispatchers.Main) {
                        postFailure(5401, "apply settings is failed!", statusLiveData)
                    }
                }
            }
        }
    }

    private var retryCount = 1

    fun tryLogin(nasLoginInfoEntity: NasLoginInfoEntity) {
        // startSyncLogin blocks, so it runs on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            val loginOptions = LoginOptions().apply {
                autoLogin = true
                rememberPassword = true
                timeout = 4
                useSecureChannel = false
                retries = 4
                showProgress = true
            }
            var event = LoginManager().startSyncLogin(requireApplication(), nasLoginInfoEntity, loginOptions)
            if (event is LoginStatusEvent.LoginFailed) {
                // A 5001 failure while both passport and password are set is retried once with the
                // passport cleared, so the second attempt relies on the password alone.
                if (event.errorCode == 5001 && !nasLoginInfoEntity.passport.isNullOrEmpty() && !nasLoginInfoEntity.password.isNullOrEmpty()) {
                    nasLoginInfoEntity.passport = null
                    event = LoginManager().startSyncLogin(requireApplication(), nasLoginInfoEntity, loginOptions)
                }
            }

            if (event is LoginStatusEvent.LoginSuccess) {
                NsdDiscoveryManager.instance.logger.rebuildRequesterAndServers()
                MainStatusMonitor.init(requireApplication())
                withContext(Dispatchers.Main) { statusLiveData.h(DataResult(true)) }
            } else if (event is LoginStatusEvent.LoginFailed) {
                val errCode = event.errorCode
                withContext(Dispatchers.Main) {
                    // tryLogin relaunches itself until retryCount passes 10. Starting from 1, that
                    // allows at most 11 rounds, each with up to two login calls.
                    if (retryCount > 10) {
                        statusLiveData.h(Failure(errCode, "re-login failed!"))
                    } else {
                        retryCount = retryCount + 1
                        tryLogin(nasLoginInfoEntity)
                    }
                }
            }
        }
    }

    fun confirm() {
        viewModelScope.launch {
            val resp = SecuritySettingsProvider.setAdmSuggestionWindowsSettings()
            withContext(Dispatchers.Main) {
                // Confirm results are delivered through httpsPort, not statusLiveData.
                if (resp is DataResult) {
                    httpsPortLazy.value.h(resp)
                } else if (resp is Failure) {
                    withContext(Dispatchers.Main) { httpsPortLazy.value.h(resp) }
                }
            }
        }
    }
}
