/*
 * DrVelvezaManager gathers device settings for display by calling a lazily created DrVelvezaModel
 * and FirmwareUpdateModel. It folds each call's DataResult or Failure into a settings object plus
 * a list of error codes. Methods that need several calls start them with async inside
 * coroutineScope and await them together, so the loads overlap and a call that returns Failure
 * only adds its code without stopping the others. Account and security loading are handed to
 * accountSettingsBlock and GetAllSecuritySettingsTask, which receive the manager itself. Each
 * public method stands alone and needs no call order.
 */
package com.velveza.aimaster.adm.drasustor.model


import com.velveza.aimaster.adm.drasustor.data.GeneralNetworkData
import com.velveza.aimaster.adm.drasustor.data.NetworkSettings
import com.velveza.aimaster.adm.drasustor.data.SftpData
import com.velveza.aimaster.adm.drasustor.data.SystemServicesSettings
import com.velveza.aimaster.adm.drasustor.data.TerminalData
import com.velveza.aimaster.adm.drasustor.data.TftpData
import com.velveza.aimaster.adm.drasustor.data.UpdateAppListContent
import com.velveza.aimaster.adm.drasustor.data.UpdateSettings
import com.velveza.aimaster.adm.settings.firmwareupdate.data.NewFirmwareInformation
import com.velveza.aimaster.adm.settings.firmwareupdate.model.FirmwareUpdateModel
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.utilities.login.LoginSession

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import unnamed.AllSettingsErrors
import unnamed.DataResult
import unnamed.Failure
import unnamed.NetworkLoadResult
import unnamed.ServicesSettingsResult
import unnamed.UpdateSettingsResult
import unnamed.UserDataErrorInfo

class DrVelvezaManager {

    /**
     * The model is built on the first getApi call and then reused for the manager's lifetime.
     */
    private val apiLazy = lazy { DrVelvezaModel() }
    /**
     * Being internal, this lazy FirmwareUpdateModel can be shared by code in the same module, and
     * it is created only on first use.
     */
    internal val helperLazy = lazy { FirmwareUpdateModel() }

    fun getApi(): DrVelvezaModel {
        return apiLazy.value
    }

    suspend fun getNetworkSettings(): NetworkLoadResult {
        // When getGeneral fails, these default objects are returned as they are, with the
        // failure's code in errorCodeList.
        var settings = NetworkSettings()
        var errorCodeList = arrayListOf<Int>()
        var generalData = GeneralNetworkData()

        var result = getApi().getGeneral()
        when (result) {
            is DataResult -> {
                // The cast throws if the DataResult holds anything other than GeneralNetworkData.
                generalData = result.data as GeneralNetworkData
                // Both flags must equal 1, so httpsEnable 1 with httpsOnly 0 gives false.
                settings.httpsStatus = if (generalData.httpsEnable == 1 && generalData.httpsOnly == 1) true else false
                settings.httpPort = generalData.httpPort
                settings.httpsPort = generalData.httpsPort
            }
            is Failure -> {
                errorCodeList.add(result.errorCode)
            }
        }
        return NetworkLoadResult(settings, generalData, errorCodeList)
    }

    // Guest (uid 998) and admin (uid 999) are looked up in the user list and by name; the result
    // carries the AccountSettings plus the error codes of the calls that failed.
    suspend fun getAccountSettings(): UserDataErrorInfo = coroutineScope {
        return@coroutineScope accountSettingsBlock(this@DrVelvezaManager)
    }

    suspend fun getServicesSettings() = coroutineScope {
        val terminalDef = async { getApi().getTerminalSettings() }
        val sftpDef = async { getApi().getSftpSettings() }
        val tftpDef = async { getApi().getTftpSettings() }
        val autoBlockDef = async { getApi().getAutoBlockSettings() }
        var errorCodeList = arrayListOf<Int>()

        var settings = SystemServicesSettings()
        var terminal: TerminalData? = null
        var sftp: SftpData? = null
        var tftp: TftpData? = null
        // The when dispatches on the data's type rather than its position, and data of any other
        // type is ignored.
        awaitAll(terminalDef, sftpDef, tftpDef, autoBlockDef).forEach {
            when (it) {
                is DataResult -> {
                    when (val data = it.data) {
                        is TerminalData -> {
                            // Only the value 1 counts as enabled; 0 or any other number gives
                            // false.
                            settings.isSshEnable = data.sshEnable == 1
                            terminal = data
                        }
                        is SftpData -> {
                            settings.isSftpEnable = data.enable
                            sftp = data
                        }
                        is TftpData -> {
                            settings.isTftpEnable = data.enabled
                            tftp = data
                        }
                        is Boolean -> {
                            // the auto-block call answers its "enable" flag
                            settings.isAutoBlockEnable = data
                        }
                    }
                }
                is Failure -> {
                    errorCodeList.add(it.errorCode)
                }
            }
        }
        // terminal, sftp and tftp stay null for any call that failed, so callers must check them.
        return@coroutineScope ServicesSettingsResult(settings, errorCodeList, terminal, sftp, tftp)
    }

    // The four groups load concurrently; the result is a DataResult of DrVelvezaAllSettingsData
    // with the error codes of every failed call.
    suspend fun getAllSecuritySettings(): AllSettingsErrors = coroutineScope {
        return@coroutineScope GetAllSecuritySettingsTask(this@DrVelvezaManager)(this)
    }

    suspend fun getUpdateSettings() = coroutineScope {
        // Firmware and App Central loads run in parallel.
        val firmwareDef = async {
            try {
                // Values that are already a DataResult or a Failure pass through unchanged, and
                // anything else, including null, is wrapped in a DataResult.
                when (val info: Any? = helperLazy.value.getNewFirmwareInformation()) {
                    is DataResult -> info
                    is Failure -> info
                    else -> DataResult(info)
                }
            } catch (e: VelvezaConnectionException) {
                // Exceptions are turned into Failure values here so that awaitAll does not throw
                // and cancel the App Central load.
                Failure(e.errorCode, e.message)
            } catch (e: Exception) {
                // Any other exception is reported with error code 9000 and its message.
                Failure(9000, e.message)
            }
        }
        val appUpdateDef = async { getApi().getAppCentralUpdateList() }
        var errorCodeList = mutableListOf<Int>()
        var updateSettings = UpdateSettings()
        awaitAll(firmwareDef, appUpdateDef).forEach {
            when (it) {
                is DataResult -> when (val data = it.data) {
                    is NewFirmwareInformation -> {
                        // No newer firmware reported: the version of the current session is shown
                        updateSettings.newestAdmVersion = data.newVersion ?: LoginSession.getVersion()
                        updateSettings.firmwareStatus = data.status
                    }
                    is UpdateAppListContent -> {
                        // Only the total count of updatable apps is kept from the list content.
                        updateSettings.canUpdateCount = data.total
                    }
                }
                is Failure -> {
                    errorCodeList.add(it.errorCode)
                }
            }
        }
        // A field keeps its UpdateSettings default when its load failed, and that load's error
        // code is listed.
        return@coroutineScope UpdateSettingsResult(updateSettings, errorCodeList)
    }
}
