package com.velveza.aimaster.adm.drasustor.model

import android.app.Application
import android.os.Build

import com.velveza.aimaster.adm.drasustor.data.GeneralNetworkData
import com.velveza.aimaster.adm.drasustor.data.NetworkSettings
import com.velveza.aimaster.adm.drasustor.data.SftpData
import com.velveza.aimaster.adm.drasustor.data.SystemServicesSettings
import com.velveza.aimaster.adm.drasustor.data.TerminalData
import com.velveza.aimaster.adm.drasustor.data.TftpData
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

import unnamed.AppDatabaseProvider
import unnamed.ApiResult
import unnamed.CredentialStore
import unnamed.DataResult
import unnamed.Failure
import unnamed.FailureList
import unnamed.InstanceProvider
import unnamed.LoginOptions
import unnamed.MonitorLogger
import unnamed.NetworkLoadResult

class DrVelvezaManager {

    private val apiLazy = lazy(InstanceProvider(23))
    private val helperLazy = lazy(InstanceProvider(24))

    fun getApi(): DrVelvezaApi {
        return apiLazy.value as DrVelvezaApi
    }

    suspend fun getNetworkSettings(): NetworkLoadResult {
        var settings = NetworkSettings()
        var errorCodeList = arrayListOf<Int>()
        var generalData = GeneralNetworkData()

        var result = getApi().getGeneral()
        when (result) {
            is DataResult -> {
                generalData = result.data as GeneralNetworkData
                // HTTPS is reported as on only when both flags are 1. For example, httpsEnable=1
                // with httpsOnly=0 gives false.
                settings.httpsStatus = if (generalData.httpsEnable == 1 && generalData.httpsOnly == 1) true else false
                settings.httpPort = generalData.httpPort
                settings.httpsPort = generalData.httpsPort
            }
            is Failure -> {
                errorCodeList.add(result.errorCode)
            }
        }
        // On failure the default settings and generalData are returned together with the error
        // code, not instead of it.
        return NetworkLoadResult(settings, generalData, errorCodeList)
    }

    suspend fun getAccountSettings() = coroutineScope {
        val resourcesDef = async { getApi().getLoadResources() }
        val userDef = async { getApi().getUserList() }
        val onDemandDef = async { getApi().getOnDemandUserList() }
        val adDef = async { getApi().getADAccountSettings() }
        val ldapDef = async { getApi().getLDAPAccountSettings() }
        val cloudDef = async { getApi().getCloudAccountSettings(true) }
        var errorCodeList = arrayListOf<Int>()

        val accountSettings = AccountSettings()
        // Results are matched by the runtime type of their data, not by which call produced them.
        // awaitAll keeps argument order, so when two results fall into the same branch, the later
        // argument is assigned last.
        awaitAll(resourcesDef, userDef, onDemandDef, adDef, ldapDef, cloudDef).forEach {
            when (it) {
                is DataResult<*> -> {
                    when (it.data) {
                        is LoadResources -> {
                            accountSettings.loadResource = it.data
                        }
                        is ArrayList<*> -> {
                            accountSettings.localUserList = it.data as ArrayList<LocalUser>
                        }
                        is AdLdapConfig -> {
                            // Each AdLdapConfig result can set defaultAuthMethod. The LDAP result
                            // comes after the AD result, so its value is applied last. If neither
                            // condition holds, the default from AccountSettings is kept.
                            if (it.data.adEnable == 1 && it.data.useADUser == 1) {
                                accountSettings.defaultAuthMethod = 1
                            } else if (it.data.useLDAP == 1) {
                                accountSettings.defaultAuthMethod = 2
                            }

                            // isLdap, not the call that returned it, decides whether the config is
                            // stored as the LDAP or the AD config.
                            if (it.data.isLdap) {
                                accountSettings.ldapConfig = it.data
                            } else {
                                accountSettings.adConfig = it.data
                            }
                        }
                    }
                }
                is Failure -> {
                    errorCodeList.add(it.errorCode)
                }
            }
        }
        // A DataResult is returned even when some calls failed. Failed parts keep their defaults
        // and their codes are listed, so callers must check errorCodeList.
        return@coroutineScope DataResult(accountSettings, errorCodeList)
    }

    suspend fun getServicesSettings() = coroutineScope {
        val terminalDef = async { getApi().getTerminalSettings() }
        val sftpDef = async { getApi().getSftpSettings() }
        val tftpDef = async { getApi().getTftpSettings() }
        val autoBlockDef = async { getApi().getAutoBlockSettings() }
        var errorCodeList = arrayListOf<Int>()

        var settings = SystemServicesSettings()
        awaitAll(terminalDef, sftpDef, tftpDef, autoBlockDef).forEach {
            when (it) {
                is DataResult<*> -> {
                    when (it.data) {
                        is TerminalData -> {
                            settings.sshEnable = it.data.enable == 1
                            settings.sshPort = it.data.port
                        }
                        is SftpData -> {
                            settings.sftpEnable = it.data.enable == 1
                            settings.sftpPort = it.data.port
                        }
                        is TftpData -> {
                            settings.isTftpEnable = it.data.enable == 1
                            settings.tftpPort = it.data.port
                        }
                        is AutoBlockSettings -> {
                            settings.isAutoBlockEnable = it.data.enable == 1
                        }
                    }
                }
                is Failure -> {
                    errorCodeList.add(it.errorCode)
                }
            }
        }
        return@coroutineScope DataResult(settings, errorCodeList)
    }

    suspend fun getAllSecuritySettings() = coroutineScope {
        val strongPassword = async { getApi().getStrongPasswordSettings() }
        val maskFailureDef = async { getApi().getMaskFailureSettings() }
        val firewallRulesDef = async { getApi().getFirewallRules(false) }
        val riskStatementsDef = async { getApi().getRiskStatements() }
        val loginHistoryDef = async { getApi().getLoginHistory() }
        val iptablesRulesDef = async { getApi().getIptablesRules() }
        val firewallSettingsDef = async { getApi().getFirewallSettings() }
        val certSettingsDef = async {
            // Below Android 13 (TIRAMISU) the certificate calls are skipped and code 9002 is
            // reported, so on older devices errorCodeList always holds 9002 even though the other
            // security settings load.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                return@async Failure(9002, "")
            }
            // Domain and certificate list are fetched concurrently. A domain failure is returned
            // before the certificate result is checked, and this async still completes only after
            // its child finishes.
            val domainDef = async { getApi().getDomainName() }
            val certListDef = async { getApi().getCertificateList() }
            return@async when (val domain = domainDef.await()) {
                is DataResult -> {
                    when (val certList = certListDef.await()) {
                        is DataResult -> {
                            DataResult(CertSettings(domain.data, certList.data))
                        }
                        is Failure -> Failure(certList.errorCode, "")
                    }
                }
                is Failure -> Failure(domain.errorCode, "")
            }
        }

        var securitySettings = SecuritySettings()
        var errorCodeList = mutableListOf<Int>()

        awaitAll(strongPassword, maskFailureDef, firewallRulesDef, riskStatementsDef,
                loginHistoryDef, iptablesRulesDef, firewallSettingsDef, certSettingsDef
        ).forEach {
            when (it) {
                is DataResult -> when (it.data) {
                    is PasswordStrength -> {
                        securitySettings.strongPasswordState = PasswordStrengthState(it.data.enable == 1, it.data.strength, it.data.specialCharacter)
                    }
                    is MaskFailureConfig -> {
                        // Masking counts as on only when enabled is nonzero and filterTime is
                        // positive. For example, enabled=1 with filterTime=0 gives false.
                        securitySettings.maskFailureStatus = !(it.data.enabled == 0 || it.data.filterTime <= 0)
                    }
                    is ArrayList<*> -> {
                        // The list kind is known only from its first element. An empty list cannot
                        // be classified and is skipped, leaving that field at its default.
                        if ((it.data as ArrayList<*>).isNotEmpty()) {
                            when ((it.data as ArrayList<*>)[0]) {
                                is FirewallRule -> {
                                    securitySettings.firewallRules = it.data as ArrayList<FirewallRule>
                                }
                                is RiskStatement -> {
                                    securitySettings.riskStatements = it.data as ArrayList<RiskStatement>
                                }
                                is LoginRecord -> {
                                    securitySettings.loginHistory = it.data as ArrayList<LoginRecord>
                                }
                                is IptablesRule -> {
                                    securitySettings.iptablesRules = it.data as ArrayList<IptablesRule>
                                }
                            }
                        }
                    }
                    is FirewallSettings -> {
                        securitySettings.firewallWhiteList = it.data
                    }
                    is CertSettings -> {
                        securitySettings.certList = it.data
                    }
                }
                is Failure -> {
                    errorCodeList.add(it.errorCode)
                }
            }
        }
        return@coroutineScope DataResult(securitySettings, errorCodeList)
    }

    suspend fun getUpdateSettings() = coroutineScope {
        val kernelUpdateDef = async { getApi().getKernelUpdateInfo() }
        val isoUpdateDef = async { getApi().getIsoUpdateInfo() }
        val kernelChannelDef = async { getApi().getKernelChannelInfo() }
        var errorCodeList = mutableListOf<Int>()
        var updateSettings = UpdateSettings()
        awaitAll(kernelUpdateDef, isoUpdateDef, kernelChannelDef).forEach {
            when (it) {
                is DataResult<*> -> when (it.data) {
                    is KernelUpdateInfo -> {
                        updateSettings.kernelUpdateInfo = it.data
                    }
                    is IsoUpdateInfo -> {
                        updateSettings.isoUpdateInfo = it.data
                    }
                    is AdmInfo -> {
                        updateSettings.admInfo = it.data
                    }
                }
                is Failure -> {
                    errorCodeList.add(it.errorCode)
                }
            }
        }
        return@coroutineScope DataResult(updateSettings, errorCodeList)
    }

    suspend fun disableUser(idList: ArrayList<Int>) = coroutineScope {
        return@coroutineScope getApi().setUserDisable(idList)
    }

    // ------------------------- Set Section -------------------------

    suspend fun setNetworkSettings(application: Application, networkSettings: NetworkSettings, generalData: GeneralNetworkData): Any {
        // If setGeneral fails, nothing below runs, so monitoring is left untouched.
        when (val setGeneralResult = getApi().setGeneral(networkSettings, generalData)) {
            is DataResult -> {}
            is Failure -> {
                return setGeneralResult
            }
        }

        // Monitoring is stopped and its cache cleared before logging in again on the new ports. It
        // restarts only after a successful login, so after a login failure it stays stopped.
        MonitorLogger.getIns().stop()
        MonitorLogger.getIns().cache.clear()
        MainStatusMonitor.release()
        delay(3000)

        val port = networkSettings.httpPort
        val httpsPort = networkSettings.httpsPort
        // When httpsStatus is false the server's existing httpsEnable flag is kept. For example,
        // httpsStatus=false with httpsEnable=1 still logs in over HTTPS.
        val httpsEnable = if (networkSettings.httpsStatus) true else generalData.httpsEnable == 1
        val resultLogin: ApiResult<*> = saveAndLogin(application, port, httpsPort, httpsEnable)

        if (resultLogin is Failure) {
            return Failure(resultLogin.errorCode, resultLogin.message)
        } else if (resultLogin is DataResult<*>) {
            MonitorLogger.getIns().start()
            MainStatusMonitor.init(application)
        }
        return DataResult(Unit)
    }

    suspend fun setServicesSettings(
            settings: SystemServicesSettings,
            terminalData: TerminalData?,
            sftpData: SftpData?,
            tftpData: TftpData?,
            setAutoBlock: Boolean
    ) = coroutineScope {
        val deferredList = mutableListOf<Deferred<Any?>>()
        // terminalData
        if (terminalData != null) {
            // Enable and timeout run concurrently. The enable failure is checked first, so each
            // service reports at most one error code.
            deferredList.add(async {
                val timeoutDef = async { getApi().setTerminalTimeout(settings.sshIdleTimeout) }
                val enableDef = async { getApi().setTerminalEnable(settings.sshEnable, terminalData) }
                when (val enableResult = enableDef.await()) {
                    is DataResult -> { }
                    is Failure -> return@async enableResult
                }
                when (val timeoutResult = timeoutDef.await()) {
                    is DataResult -> { }
                    is Failure -> return@async timeoutResult
                }
                return@async DataResult(Unit)
            })
        }

        // sftpData
        if (sftpData != null) {
            deferredList.add(async {
                val timeoutAsync = async { getApi().setSftpTimeout(settings.sftpIdleTimeout) }
                val enableDef = async { getApi().setSftpSettings(settings.sftpEnable, sftpData) }
                when (val enableResult = enableDef.await()) {
                    is DataResult -> { }
                    is Failure -> return@async enableResult
                }
                when (val timeoutResult = timeoutAsync.await()) {
                    is DataResult -> { }
                    is Failure -> return@async timeoutResult
                }
                return@async DataResult(Unit)
            })
        }

        // tftpData
        if (tftpData != null) {
            // TFTP and auto block are single calls, so their result is added as returned.
            deferredList.add(async { getApi().setTftpSettings(settings.isTftpEnable, tftpData) })
        }

        if (setAutoBlock) {
            deferredList.add(async { getApi().setAutoBlockSettings(settings.isAutoBlockEnable) })
        }

        var errorCodeList = ArrayList<Int>()
        awaitAll(deferredList).forEach {
            if (it is Failure) {
                errorCodeList.add(it.errorCode)
            }
        }
        // With no settings requested the list is empty and DataResult(Unit) is returned. Otherwise
        // every failing service's code is collected into one FailureList.
        return@coroutineScope if (errorCodeList.isEmpty()) DataResult(Unit) else FailureList(errorCodeList)
    }

    suspend fun saveAndLogin(application: Application, port: Int, httpsPort: Int, httpsStatus: Boolean): ApiResult<*> {
        // The ports and HTTPS flag are written onto this login info before it is stored and used
        // to log in.
        var loginInfo = LoginSession.currentLoginInfo ?: return Failure(9003, "login info is missing!")

        loginInfo.portHttp = port.toString()
        loginInfo.portHttps = httpsPort.toString()
        loginInfo.useHttps = httpsStatus

        // store the new ports in both login databases
        val loginDb = LoginDatabase.getInstance(application).nasLoginInfoDao()
        // Both login databases get the new ports, keyed by hostId and account.
        loginDb.updatePorts(loginInfo.hostId, loginInfo.account, loginInfo.portHttp, loginInfo.portHttps)

        val db = AppDatabaseProvider.getDatabase(application)
        db.loginInfoDao().updatePorts(loginInfo.hostId, loginInfo.account, loginInfo.portHttp, loginInfo.portHttps)

        // get secret info
        CredentialStore.initialize(application)
        loginInfo.password = CredentialStore.getSecret(loginInfo.hostId, loginInfo.account)
        // Login needs either a passport or a password. Without both, it fails at once with 5001
        // and no attempt is made.
        if (loginInfo.passport.isNullOrEmpty() && loginInfo.password.isNullOrEmpty()) {
            // password is needed
            return Failure(5001, "password is missing!")
        }

        // login
        var retryCount = 0
        var result: ApiResult<*>? = null
        // Up to 10 attempts are made, with 3000 ms waited after each failure, including the last.
        // Ten failures therefore add about 30 s before returning.
        while (retryCount < 10) {
            retryCount++
            val options = LoginOptions().apply {
                this.checkResources = true
                this.applyKeyAuth = true
                this.getStorageInfo = 4
                this.getDownloadService = false
                this.storageApiVersion = 4
                this.useMasterAccount = true
            }

            // try with passport first, then password
            val loginResultEvent: LoginStatusEvent = LoginManager().startSyncLogin(application, loginInfo, options).let {
                // A 5001 on the passport login is retried once with the password inside the same
                // attempt. The passport stays cleared for every later attempt.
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
                    // A success event without a login entity is treated as failure 9300 and is
                    // retried.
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
        // The loop always runs at least once, so result is set here. The fallback only satisfies
        // the nullable type.
        return result ?: Failure(9300, "login failed!")
    }
}
