/*
 * Writes network and service settings to the NAS through getApi() and, after a network change,
 * logs in again on the new ports. setNetworkSettings sends the general settings, stops discovery
 * and the status monitor, waits, then calls saveAndLogin. saveAndLogin stores the new ports in
 * both login databases and retries the login; discovery and the monitor restart only after it
 * succeeds. setServicesSettings sends each chosen service's call concurrently and collects every
 * failure's error code into one FailureList.
 */
package com.velveza.aimaster.adm.drasustor.model

// The write half of DrVelvezaManager (disable users, network and service settings, log in again on
// new ports), kept apart so the read half builds while these calls wait for their API.

import android.app.Application
import android.os.Build

import com.velveza.aimaster.adm.drasustor.data.GeneralNetworkData
import com.velveza.aimaster.adm.drasustor.data.NetworkSettings
import com.velveza.aimaster.adm.drasustor.data.SftpData
import com.velveza.aimaster.adm.drasustor.data.SystemServicesSettings
import com.velveza.aimaster.adm.drasustor.data.TerminalData
import com.velveza.aimaster.adm.drasustor.data.TftpData
import com.velveza.aimaster.adm.drasustor.data.UserData
import com.velveza.aimaster.adm.drasustor.data.UpdateAppListContent
import com.velveza.aimaster.adm.drasustor.data.UpdateSettings
import com.velveza.aimaster.adm.settings.firmwareupdate.data.NewFirmwareInformation
import com.velveza.aimaster.adm.settings.firmwareupdate.model.FirmwareUpdateModel
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.aimaster.monitor.MainStatusMonitor
import com.velveza.libraryasustorlogin.login.database.LoginDatabase
import com.velveza.libraryasustorlogin.login.kt.LoginManager
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import com.velveza.libraryasustorlogin.utilities.login.LoginSession

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

import unnamed.AllSettingsErrors
import unnamed.AppDatabaseProvider
import unnamed.ApiResult
import unnamed.CredentialStore
import unnamed.DataResult
import unnamed.Failure
import unnamed.FailureList
import unnamed.LoginStrategy
import unnamed.NsdDiscoveryManager
import unnamed.NetworkLoadResult
import unnamed.ServicesSettingsResult
import unnamed.UpdateSettingsResult
import unnamed.UserDataErrorInfo

suspend fun DrVelvezaManager.disableUser(users: List<UserData>) = coroutineScope {
    return@coroutineScope disableUserBlock(this@disableUser, users)
}

// ------------------------- Set Section -------------------------

suspend fun DrVelvezaManager.setNetworkSettings(application: Application, networkSettings: NetworkSettings, generalData: GeneralNetworkData): Any {
    // A failed general-settings write returns that Failure at once, before discovery or the
    // monitor is touched.
    when (val setGeneralResult = getApi().setGeneral(networkSettings, generalData)) {
        is DataResult -> {}
        is Failure -> {
            return setGeneralResult
        }
    }

    // Discovery and the monitor are stopped and the found services cleared before the NAS moves to
    // its new ports; the call then waits 3 seconds before logging in again.
    NsdDiscoveryManager.instance?.stopDiscovery()
    NsdDiscoveryManager.instance?.servicesByType?.clear()
    MainStatusMonitor.release()
    delay(3000)

    val port = networkSettings.httpPort
    val httpsPort = networkSettings.httpsPort
    // HTTPS is used when the new settings turn it on, or else when the general data has
    // httpsEnable 1; so httpsStatus false with httpsEnable 1 still logs in over HTTPS.
    val httpsEnable = if (networkSettings.httpsStatus) true else generalData.httpsEnable == 1
    val resultLogin: ApiResult = saveAndLogin(application, port, httpsPort, httpsEnable)

    // A login failure comes back as a new Failure with the same code and message, and discovery
    // and the monitor stay stopped; only a DataResult restarts them.
    if (resultLogin is Failure) {
        return Failure(resultLogin.errorCode, resultLogin.message)
    } else if (resultLogin is DataResult) {
        NsdDiscoveryManager.instance?.startDiscovery()
        MainStatusMonitor.init(application)
    }
    return DataResult(Unit)
}

suspend fun DrVelvezaManager.setServicesSettings(
        settings: SystemServicesSettings,
        terminalData: TerminalData?,
        sftpData: SftpData?,
        tftpData: TftpData?,
        setAutoBlock: Boolean
) = coroutineScope {
    // Each service with data, and auto-block when setAutoBlock is true, adds one Deferred, so a
    // null argument leaves that call out; all of them run concurrently in this scope.
    val deferredList = mutableListOf<Deferred<Any?>>()
    // terminalData
    if (terminalData != null) {
        // Each service reports at most one error code (the settings carry no idle timeout, so
        // only the enable call is sent).
        deferredList.add(async {
            // The enable call's Failure becomes this service's result; otherwise the service
            // reports DataResult(Unit).
            val enableDef = async { setTerminalSettingsTask(settings, terminalData) }
            when (val enableResult = enableDef.await()) {
                is DataResult -> { }
                is Failure -> return@async enableResult
            }
            return@async DataResult(Unit)
        })
    }

    // sftpData
    if (sftpData != null) {
        deferredList.add(async {
            val enableDef = async { setSftpSettingsTask(settings, sftpData) }
            when (val enableResult = enableDef.await()) {
                is DataResult -> { }
                is Failure -> return@async enableResult
            }
            return@async DataResult(Unit)
        })
    }

    // tftpData
    if (tftpData != null) {
        // The TFTP and auto-block calls hand back the API's result as it is, so a Failure from
        // them is counted below too.
        deferredList.add(async { getApi().setTftpSettings(settings.isTftpEnable, tftpData) })
    }

    if (setAutoBlock) {
        deferredList.add(async { getApi().setAutoBlockSettings(settings.isAutoBlockEnable) })
    }

    var errorCodeList = ArrayList<Int>()
    // awaitAll keeps the order the calls were added, so if terminal fails with 7 and auto-block
    // with 9 while SFTP succeeds, the result is a FailureList of [7, 9].
    deferredList.awaitAll().forEach {
        if (it is Failure) {
            errorCodeList.add(it.errorCode)
        }
    }
    return@coroutineScope if (errorCodeList.isEmpty()) DataResult(Unit) else FailureList(errorCodeList)
}

suspend fun DrVelvezaManager.saveAndLogin(application: Application, port: Int, httpsPort: Int, httpsStatus: Boolean): ApiResult {
    // The session's own login object is changed in place, so the new ports and HTTPS flag hold for
    // it as well.
    var loginInfo = LoginSession.currentLoginInfo ?: return Failure(9003, "login info is missing!")

    loginInfo.portHttp = port.toString()
    loginInfo.portHttps = httpsPort.toString()
    loginInfo.isUseHttps = httpsStatus

    // store the new ports in both login databases
    val loginDb = LoginDatabase.getInstance(application).getLoginInfoDao()
    // Both databases get the new ports before any login, so the stored entries point at them even
    // if every login fails.
    loginDb.insertOrUpdateLoginInfo(loginInfo.migrateLoginInfoEntity())

    val db = AppDatabaseProvider.getDatabase(application)
    db.nasLoginInfoDao().insertOrUpdate(loginInfo)

    // get secret info
    CredentialStore.initialize(application)
    loginInfo.password = CredentialStore.getSecret(loginInfo.hostId, loginInfo.account)
    // With neither a passport nor a password there is nothing to log in with, so the call returns
    // 5001 without trying.
    if (loginInfo.passport.isNullOrEmpty() && loginInfo.password.isNullOrEmpty()) {
        // password is needed
        return Failure(5001, "password is missing!")
    }

    // login
    var retryCount = 0
    var result: ApiResult? = null
    // Up to 10 rounds, each waiting 3 seconds after a failure; the first DataResult ends the loop.
    while (retryCount < 10) {
        retryCount++
        val options = LoginStrategy().apply {
            googleLogin = true
            isSaveDatabase = true
            retryTimes = 4
            isManualLogin = false
            reconnectTimes = 4
            isAutoConfirm = true
        }

        // try with passport first, then password
        val loginResultEvent: LoginStatusEvent = LoginManager().startSyncLogin(application, loginInfo, options).let {
            // On error 5001 with both a passport and a password known, the passport is cleared and
            // the login is made once more; that second result is used, and the passport stays
            // cleared for later rounds.
            if (it is LoginStatusEvent.LoginFailed && it.errorCode == 5001 && !loginInfo.passport.isNullOrEmpty() && !loginInfo.password.isNullOrEmpty()) {
                // use password
                loginInfo.passport = null
                LoginManager().startSyncLogin(application, loginInfo, options)
            } else {
                it
            }
        }

        // process login result
        result = when (loginResultEvent) {
            is LoginStatusEvent.LoginSuccess -> {
                // A success with no loginInfoEntity counts as failure 9300, so the loop tries
                // again.
                loginResultEvent.loginInfoEntity?.let {
                    DataResult(it) // success
                } ?: Failure(9300, "")
            }
            is LoginStatusEvent.LoginFailed -> {
                Failure(loginResultEvent.errorCode, "") // fail error code
            }
            else -> Failure(9300, "login failed!")
        }

        when (result) {
            is DataResult -> break
            else -> {
                delay(3000)
            }
        }
    }
    // After 10 failed rounds this is the last round's Failure.
    return result ?: Failure(9300, "login failed!")
}
