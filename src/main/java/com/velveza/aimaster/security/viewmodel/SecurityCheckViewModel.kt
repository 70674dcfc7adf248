/*
 * Loads security settings off the main thread and keeps two snapshots: editedSettings, which the
 * screen changes, and savedSettings, the loaded values that the checks compare against. apply
 * stores the per-host repeat-display flag and sends the settings. When the call succeeds, apply
 * writes the new ports into the stored login info and starts tryLogin, which retries on failure.
 * confirm sends the suggestion-window setting. Each operation reports to its own live data:
 * loading to httpPortLiveData, applying to statusLiveData, and confirming to httpsPortLiveData.
 */
package com.velveza.aimaster.security.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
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
import unnamed.AppDatabaseProvider
import unnamed.AppPreferences
import unnamed.AppViewModel
import unnamed.CredentialStore
import unnamed.DataResult
import unnamed.Failure
import unnamed.LoginStrategy
import unnamed.NsdDiscoveryManager
import unnamed.PortChecker
import unnamed.ViewModelProviderHelper.postFailure

/**
 * The security check after login (one class from SecurityCheckViewModel.java and .kt): the Java
 * copy's API (live data, port checks, loadSettings/applySettings/confirmSettings) over the Kotlin
 * copy's bodies (getSettings, apply, tryLogin, confirm). Every check reads the two snapshots and
 * returns false while the one it needs is missing.
 */
class SecurityCheckViewModel(application: Application?) : AppViewModel(application) {
    /**
     * Passes a null application, so requireApplication throws if the base class then returns null
     * from getApplication().
     */
    constructor() : this(null)

    @JvmField
    var savedSettings: SecuritySettings? = null
    @JvmField
    var editedSettings: SecuritySettings? = null

    /**
     * The lazy is forced while the object is built, because httpPortLiveData reads its value, so
     * httpPort and httpPortLiveData are the same object.
     */
    private val httpPortLazy: Lazy<MutableLiveData<Any?>> = lazy {
        MutableLiveData<Any?>()
    }
    val httpPort: MutableLiveData<Any?>
        get() = httpPortLazy.value

    /**
     * As with httpPortLazy, httpsPort and httpsPortLiveData end up as one instance.
     */
    private val httpsPortLazy : Lazy<MutableLiveData<Any?>> = lazy {
        MutableLiveData<Any?>()
    }
    val httpsPort : MutableLiveData<Any?>
        get() = httpsPortLazy.value

    /** Load results (the settings, or the failure). */
    @JvmField
    val httpPortLiveData: MutableLiveData<Any?> = httpPortLazy.value
    /** Apply results (true after the re-login on the new ports, or the failure). */
    @JvmField
    val statusLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    /** Confirm results. */
    @JvmField
    val httpsPortLiveData: MutableLiveData<Any?> = httpsPortLazy.value

    /**
     * The !! turns a null application into an exception instead of letting null reach the database
     * and login calls in apply and tryLogin.
     */
    fun requireApplication(): Application = getApplication()!!

    /** The flag is kept per NAS; it is on until the user turns it off. */
    private fun isRepeatDisplay(): Boolean =
        AppPreferences.getInstance().tertiaryPrefs.getBoolean("KEY_REPEAT_DISPLAY" + LoginSession.getHostId(), true)

    /**
     * Results arrive later on httpPortLiveData, and the snapshots are set only when the load
     * succeeds.
     */
    fun loadSettings() = getSettings()

    /** Does nothing until editedSettings is set. */
    fun applySettings() {
        editedSettings?.let { apply(it) }
    }

    fun confirmSettings() = confirm()

    // Port rules: an invalid port is outside 1..65535 (an emptied field reads 0); a restricted port
    // is a well-known system port (below 1024) other than the standard web ports 80 and 443; the
    // reserved ports are the NAS's default web ports (PortChecker).
    private fun isInvalid(port: Int): Boolean = port < 1 || port > 65535
    /**
     * For example, 22 is restricted, while 80, 443 and 1024 are not.
     */
    private fun isRestricted(port: Int): Boolean = port in 1..1023 && port != 80 && port != 443

    /**
     * Both reserved checks read editedSettings rather than an argument, and apply depends on them
     * through applySettings passing that same object.
     */
    val isHttpPortReserved: Boolean
        get() = editedSettings?.let { PortChecker.isReserved(it.httpPort) } ?: false
    val isHttpsPortReserved: Boolean
        get() = editedSettings?.let { PortChecker.isReserved(it.httpsPort) } ?: false
    fun isHttpPortRestricted(): Boolean = editedSettings?.let { isRestricted(it.httpPort) } ?: false
    fun isHttpsPortRestricted(): Boolean = editedSettings?.let { isRestricted(it.httpsPort) } ?: false
    fun isHttpPortInvalid(): Boolean = editedSettings?.let { isInvalid(it.httpPort) } ?: false
    fun isHttpsPortInvalid(): Boolean = editedSettings?.let { isInvalid(it.httpsPort) } ?: false
    /**
     * With both snapshots null, null == null gives true; with only one set, it gives false.
     */
    fun isHttpPortUnchanged(): Boolean = editedSettings?.httpPort == savedSettings?.httpPort
    fun isHttpsPortUnchanged(): Boolean = editedSettings?.httpsPort == savedSettings?.httpsPort
    /**
     * Example: 8080 for HTTP and 8080 for HTTPS returns true.
     */
    fun arePortsEqual(): Boolean = editedSettings?.httpPort == editedSettings?.httpsPort
    fun isSftpDisabled(): Boolean = editedSettings?.let { !it.isSftpEnable } ?: false
    fun isSshDisabled(): Boolean = editedSettings?.let { !it.isSshEnable } ?: false

    /** True when both snapshots exist and are equal in every field. */
    fun isUnchanged(): Boolean {
        // Because a missing snapshot returns false, hasChanges reports true before loading
        // finishes.
        val edited = editedSettings ?: return false
        val saved = savedSettings ?: return false
        return edited.httpPort == saved.httpPort && edited.httpsPort == saved.httpsPort &&
            edited.isSshEnable == saved.isSshEnable && edited.isSftpEnable == saved.isSftpEnable &&
            edited.repeatDisplay == saved.repeatDisplay
    }

    fun hasChanges(): Boolean = !isUnchanged()


    /**
     * The whole DataResult or Failure is posted, not the settings alone, so observers must check
     * the type.
     */
    fun getSettings() {
        viewModelScope.launch {
            val resp = withContext(Dispatchers.IO) { SecuritySettingsProvider.getSettings() }
            if (resp is DataResult) {
                val loaded: SecuritySettings =
                    resp.data as SecuritySettings
                // The flag from local preferences replaces whatever value the loaded settings
                // carried.
                loaded.setRepeatDisplay(
                    isRepeatDisplay()
                )
                editedSettings = loaded
                // The copy keeps the loaded values as the baseline for the Unchanged checks while
                // the screen edits editedSettings.
                savedSettings = loaded.copy()
                withContext(Dispatchers.Main) { httpPortLazy.value.setValue(resp) }
            } else if (resp is Failure) {
                withContext(Dispatchers.Main) { httpPortLazy.value.setValue(resp) }
            }
        }
    }

    fun apply(securitySettings: SecuritySettings) {
        viewModelScope.launch {
            // Resetting the suggestion windows runs before the main apply, and its result is not
            // checked.
            val shouldResetSuggestionWindows: Boolean = isHttpPortReserved || isHttpsPortReserved
            if (shouldResetSuggestionWindows) withContext(Dispatchers.IO) { SecuritySettingsProvider.setAdmSuggestionWindowsSettings() }

            val repeatDisplay = securitySettings.repeatDisplay
            // The host id must be available before it forms part of the preference key.
            LoginSession.ensureInitialized()
            // The flag is saved locally before the settings are sent, so it stays saved even if
            // the NAS call fails.
            AppPreferences.getInstance()
                .tertiaryPrefs
                .edit()
                .putBoolean("KEY_REPEAT_DISPLAY" + LoginSession.getHostId(), repeatDisplay)
                .apply()
            val resp = withContext(Dispatchers.IO) { SecuritySettingsProvider.applySettings(securitySettings) }

            if (resp is Failure) {
                withContext(Dispatchers.Main) { statusLiveData.setValue(resp) }
            } else if (resp is DataResult) {
                if (resp.data as Boolean) {
                    // Give the NAS time to restart its web services on the new ports
                    delay(3000)
                    val loginInfo: NasLoginInfoEntity? = LoginSession.currentLoginInfo
                    if (loginInfo == null) {
                        // Code 8888 is posted when no current login info is available to log in
                        // again.
                        postFailure(8888, "lose login info!", statusLiveData)
                        return@launch
                    }

                    // Discovery and the status monitor are stopped here and started again in
                    // tryLogin only after a successful login.
                    NsdDiscoveryManager.instance?.stopDiscovery()
                    NsdDiscoveryManager.instance?.servicesByType?.clear()
                    MainStatusMonitor.release()

                    loginInfo.portHttp = securitySettings.httpPort.toString()
                    loginInfo.portHttps = securitySettings.httpsPort.toString()
                    // Example: with HTTP 8000, HTTPS 8001 and isUseHttps true, port becomes
                    // "8001".
                    loginInfo.port = if (loginInfo.isUseHttps) loginInfo.portHttps else loginInfo.portHttp
                    // Both login stores are updated with the new ports on the IO dispatcher, so
                    // the next login reads the updated entry.
                    withContext(Dispatchers.IO) {
                    LoginDatabase.getInstance(requireApplication())
                        .getLoginInfoDao().insertOrUpdateLoginInfo(
                            loginInfo.migrateLoginInfoEntity())
                    AppDatabaseProvider.getDatabase(requireApplication())
                        .nasLoginInfoDao().insertOrUpdate(
                            loginInfo)
                    CredentialStore.sync.init(requireApplication())
                    }
                    // The password is looked up by hostId and account after CredentialStore is
                    // initialized above.
                    loginInfo.password = CredentialStore.getSecret(loginInfo.hostId, loginInfo.account)
                    // Login needs a passport or a password; with neither, code 5001 is posted and
                    // no login is attempted.
                    if (loginInfo.passport.isNullOrEmpty() && loginInfo.password.isNullOrEmpty()) {
                        postFailure(5001, "password is missing!", statusLiveData)
                        return@launch
                    }
                    // Resets the counter so each apply gets the full number of login attempts.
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

    /**
     * Counts tryLogin attempts for one apply; it is read and changed only inside Dispatchers.Main
     * blocks.
     */
    private var retryCount = 1

    fun tryLogin(nasLoginInfoEntity: NasLoginInfoEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            val loginOptions = LoginStrategy().apply {
                googleLogin = true
                isSaveDatabase = true
                retryTimes = 4
                isManualLogin = false
                reconnectTimes = 4
                isAutoConfirm = true
            }
            var event = LoginManager().startSyncLogin(requireApplication(), nasLoginInfoEntity, loginOptions)
            if (event is LoginStatusEvent.LoginFailed) {
                // On error 5001, when both a passport and a password exist, the passport is
                // cleared and one more login is made with the password alone.
                if (event.errorCode == 5001 && !nasLoginInfoEntity.passport.isNullOrEmpty() && !nasLoginInfoEntity.password.isNullOrEmpty()) {
                    nasLoginInfoEntity.passport = null
                    event = LoginManager().startSyncLogin(requireApplication(), nasLoginInfoEntity, loginOptions)
                }
            }

            // Events other than LoginSuccess and LoginFailed post nothing.
            if (event is LoginStatusEvent.LoginSuccess) {
                NsdDiscoveryManager.instance?.startDiscovery()
                MainStatusMonitor.init(requireApplication())
                withContext(Dispatchers.Main) { statusLiveData.setValue(DataResult(true)) }
            } else if (event is LoginStatusEvent.LoginFailed) {
                val errCode = event.errorCode
                withContext(Dispatchers.Main) {
                    // Attempt n runs with retryCount n, so after apply sets it to 1 there are up
                    // to 11 attempts with no pause between them, and the eleventh failure posts
                    // the last error code.
                    if (retryCount > 10) {
                        statusLiveData.setValue(Failure(errCode, "re-login failed!"))
                    } else {
                        retryCount = retryCount + 1
                        // The retry starts a new coroutine rather than looping inside this one.
                        tryLogin(nasLoginInfoEntity)
                    }
                }
            }
        }
    }

    fun confirm() {
        viewModelScope.launch {
            // Sends only the suggestion-window setting, not the edited ports, and the result is
            // posted whether it succeeded or failed.
            val resp = withContext(Dispatchers.IO) { SecuritySettingsProvider.setAdmSuggestionWindowsSettings() }
            withContext(Dispatchers.Main) {
                if (resp is DataResult) {
                    httpsPortLazy.value.setValue(resp)
                } else if (resp is Failure) {
                    withContext(Dispatchers.Main) { httpsPortLazy.value.setValue(resp) }
                }
            }
        }
    }
}
