/*
 * Loads the general connection settings on the IO dispatcher and keeps two separate clones: a
 * baseline (`loadedSettings`) and an editable copy (`appliedSettings`). Comparing the two decides
 * whether saving is enabled, and the ports are checked on the editable copy. Applying saves the
 * editable copy, stops NSD discovery and the status monitor, and logs in again with the new ports
 * before restarting both. `getSettings` has to fill both fields first; otherwise the comparison
 * sees nulls and applying posts error 5005.
 */
package com.velveza.aimaster.adm.settings.general.viewmodel

import android.app.Application
import com.velveza.aimaster.adm.settings.general.data.GeneralSettings
import com.velveza.aimaster.adm.settings.general.model.GeneralModel
import com.velveza.aimaster.monitor.MainStatusMonitor
import com.velveza.libraryasustorlogin.login.database.LoginDatabase
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.LoginManager
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import unnamed.AppDatabaseProvider
import unnamed.AppViewModel
import unnamed.ApiResult
import unnamed.CredentialStore
import unnamed.DataResult
import unnamed.Failure
import unnamed.LoginStrategy
import unnamed.NsdDiscoveryManager
import unnamed.PortChecker
import unnamed.ViewModelProviderHelper

class GeneralViewModel(application: Application): AppViewModel(application) {

    /**
     * The model is created on first use, when settings are loaded or saved.
     */
    private val settingsModel: Lazy<GeneralModel> = lazy { GeneralModel() }

    private val loadResultState: Lazy<MutableLiveData<ApiResult?>> = lazy { MutableLiveData() }
    /**
     * Reading `.value` here creates the `LiveData` during construction, so observers always get
     * this same instance.
     */
    val loadResult = loadResultState.value
    val saveEnabledState = lazy { MutableLiveData<Boolean>() }
    val saveEnabled = saveEnabledState.value
    private val applyResultState: Lazy<MutableLiveData<ApiResult?>> = lazy { MutableLiveData() }
    val applyResult = applyResultState.value

    @JvmField val tlsVersions = listOf("1.1", "1.2", "1.3")
    /**
     * These are minutes, so the last three entries are 1440 (one day), 10080 (seven days) and
     * 44640 (31 days).
     */
    @JvmField val timeoutMinutesOptions = listOf(5, 10, 20, 30, 60, 24 * 60, 7 * 60 * 24, 31 * 60 * 24)

    /**
     * Baseline from the last load; it is only replaced by another `getSettings`.
     */
    @JvmField var loadedSettings: GeneralSettings? = null
    /**
     * The copy that the UI edits and that `applySettings` sends; it is compared against
     * `loadedSettings`.
     */
    @JvmField var appliedSettings: GeneralSettings? = null

    fun getSettings() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = settingsModel.value.getGeneral()
            if (result is DataResult) {
                val settings = result.data as GeneralSettings
                // Separate clones let edits to `appliedSettings` leave the baseline and the
                // returned data unchanged.
                loadedSettings = settings.clone()
                appliedSettings = settings.clone()
            }
            // `setValue` must run on the main thread, so the IO coroutine switches context before
            // posting success or failure.
            withContext(Dispatchers.Main) {
                loadResultState.value.setValue(result)
            }
        }
    }

    /**
     * When HTTPS is off in the edited copy, only the HTTP port, the HTTPS toggle and the timeout
     * count. For example, changing only `httpsPort` while HTTPS is off keeps save disabled. If
     * both settings are null, every comparison is equal and save is disabled.
     */
    fun updateSaveEnabled() {
        val httpPortUnchanged = loadedSettings?.httpPort == appliedSettings?.httpPort
        val httpsPortUnchanged = loadedSettings?.httpsPort == appliedSettings?.httpsPort
        val sslEnableUnchanged = loadedSettings?.httpsEnable == appliedSettings?.httpsEnable
        val sslVersionUnchanged = loadedSettings?.tlsVersion == appliedSettings?.tlsVersion
        val autoRedirectUnchanged = loadedSettings?.isAutoRedirect == appliedSettings?.isAutoRedirect
        val timeoutMinutesUnchanged = loadedSettings?.timeoutMinutes == appliedSettings?.timeoutMinutes

        saveEnabledState.value.setValue(
            if(appliedSettings?.httpsEnable == false) !(httpPortUnchanged && sslEnableUnchanged && timeoutMinutesUnchanged)
            else !(httpPortUnchanged && httpsPortUnchanged && sslEnableUnchanged && sslVersionUnchanged && autoRedirectUnchanged && timeoutMinutesUnchanged)
        )
    }

    fun arePortsValid(): Boolean {
        // Missing settings fall back to ports 8000 and 8001, which are distinct.
        val isHttpPortValid = PortChecker.isValidRange(appliedSettings?.httpPort ?: 8000)
        val isHttpsPortValid = PortChecker.isValidRange(appliedSettings?.httpsPort ?: 8001)
        val isPortsDistinct = (appliedSettings?.httpPort ?: 8000) != (appliedSettings?.httpsPort ?: 8001)

        return isHttpPortValid && isHttpsPortValid && isPortsDistinct
    }

    fun applySettings() {
        // The local copy gives the coroutine a fixed, smart-cast non-null reference even if the
        // field is reassigned later.
        val appliedSettings = appliedSettings
        if(appliedSettings == null) {
            ViewModelProviderHelper.postError(5005, "settings is missing!!", applyResultState.value)
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            val saveResult = settingsModel.value.setGeneral(appliedSettings)
            // A failed save is posted and returns before discovery or monitoring is disturbed.
            if (saveResult is Failure) {
                withContext(Dispatchers.Main) {
                    applyResultState.value.setValue(saveResult)
                }
                return@launch
            }

            NsdDiscoveryManager.instance!!.stopDiscovery()
            // Clearing the cached services means the list is rebuilt from scratch once discovery
            // restarts.
            NsdDiscoveryManager.instance!!.servicesByType.clear()
            // Discovery and the status monitor are restarted after the login attempt, whatever its
            // result.
            MainStatusMonitor.release()
            delay(3000)
            // login
            val loginResult = saveAndLogin(appliedSettings.httpPort, appliedSettings.httpsPort)

            // Restart monitor & Nsd discovery
            NsdDiscoveryManager.instance!!.startDiscovery()
            MainStatusMonitor.init(application!!)

            // Update
            withContext(Dispatchers.Main) {
                // A login failure is posted; otherwise the save result is posted.
                applyResultState.value.setValue(if (loginResult is Failure) loginResult else saveResult)
            }
        }
    }

    /**
     * Writes the new ports and the HTTPS flag into the current session login info and stores it in
     * both databases. It then loads the stored secret and makes up to ten login attempts, three
     * seconds apart. It returns the first success or the last failure.
     */
    private suspend fun saveAndLogin(httpPort: Int, httpsPort: Int): ApiResult {
        // overwrite saved log-in info
        val loginInfo = LoginSession.currentLoginInfo ?: return Failure(9003, "login info is missing!")

        // `apply` changes the session object itself, so `entity` and `loginInfo` are the same
        // instance.
        val entity = loginInfo.apply {
            portHttp = httpPort.toString()
            portHttps = httpsPort.toString()
            isUseHttps = appliedSettings?.httpsEnable ?: false
        }
        // The port strings passed here are the ones just assigned above.
        LoginDatabase.getInstance(application!!).loginInfoDao()
            .updateGeneral(
                loginInfo.hostId,
                loginInfo.account,
                loginInfo.portHttp,
                loginInfo.portHttps
            )
        AppDatabaseProvider.getDatabase(application!!).loginInfoDao()
            .insertOrUpdate(loginInfo)

        // The credential store is initialized before `getSecret` reads from it.
        CredentialStore.initialize(application!!)

        entity.password = CredentialStore.getSecret(entity.hostId, entity.account)
        // Login can go ahead with only a passport or only a password; it fails with 5001 only when
        // both are empty.
        if(entity.passport.isNullOrEmpty() && entity.password.isNullOrEmpty())
            return Failure(5001, "password is missing!")

        // try login with 10 time
        var apiResult: ApiResult? = null

        // Each attempt builds a fresh strategy with 4 retries and 4 reconnects, so the worst case
        // is ten outer attempts.
        for(i in 0..9) {
            val loginOptions = LoginStrategy().apply {
                retryTimes = 4
                reconnectTimes = 4
                isSetting = true
            }

            apiResult = LoginManager().startSyncLogin(
                context = application!!,
                nasLoginInfoEntity = entity,
                loginStrategy = loginOptions
            ).let {
                when(it) {
                    is LoginStatusEvent.LoginSuccess -> {
                        val loginInfoEntity = it.loginInfoEntity
                        if(loginInfoEntity != null) DataResult(loginInfoEntity)
                        else Failure(9003, "login info is missing!")
                    }
                    is LoginStatusEvent.LoginFailed -> {
                        // a rejected passport is retried once with the password only
                        if(it.errorCode == 5001 && !entity.passport.isNullOrEmpty() && !entity.password.isNullOrEmpty()) {
                            // Clearing the passport changes the shared session entity, so later
                            // outer attempts also use the password only.
                            entity.passport = null
                            LoginManager().startSyncLogin(
                                context = application!!,
                                nasLoginInfoEntity = entity,
                                loginStrategy = loginOptions
                            ).let { reTryLoginStatus ->
                                when(reTryLoginStatus) {
                                    is LoginStatusEvent.LoginSuccess -> {
                                        val loginInfoEntity = reTryLoginStatus.loginInfoEntity
                                        if(loginInfoEntity != null) DataResult(loginInfoEntity)
                                        else Failure(9003, "login info is missing!")
                                    }
                                    is LoginStatusEvent.LoginFailed -> Failure(reTryLoginStatus.errorCode, "")
                                    else -> Failure(9300, "login failed!")
                                }
                            }
                        } else Failure(it.errorCode, "")
                    }
                    else -> Failure(9300, "login failed!")
                }
            }

            // After a failure, including the tenth, the loop waits three seconds before
            // continuing.
            if(apiResult is DataResult) break
            delay(3000)
        }

        // The loop always assigns `apiResult` at least once, so this fallback covers only the
        // nullable type.
        return apiResult ?: Failure(9300, "login failed!")
    }
}
