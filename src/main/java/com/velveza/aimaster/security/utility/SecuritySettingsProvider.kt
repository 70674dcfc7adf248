/*
 * Loads, caches and writes back the NAS security settings through SecurityCheckModel, turning each
 * outcome into a DataResult or Failure. getSettings stores the raw combined data in combinedData
 * and a simplified SecuritySettings in cachedSettings. applySettings copies a SecuritySettings
 * back into that same combinedData and sends it, so it fails with code 8888 unless getSettings has
 * succeeded first. getAdmSuggestionWindowsSettings sets the shared portCheckEnabled flag that
 * SecurityHelper reads, and getSettingsAsync wraps getSettings for callers that need main-thread
 * callbacks.
 */
package com.velveza.aimaster.security.utility

import com.velveza.aimaster.security.bean.CombinedSecurityData
import com.velveza.aimaster.security.bean.SecuritySettings
import com.velveza.aimaster.security.model.SecurityCheckModel
import com.velveza.connection.kt.VelvezaConnectionException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import unnamed.ApiResult
import unnamed.PortChecker
import unnamed.DataResult
import unnamed.Failure

object SecuritySettingsProvider {
    /**
     * Set by getSettings on each emission and changed in place by applySettings.
     */
    @JvmField
    var combinedData: CombinedSecurityData? = null

    @JvmField
    var cachedSettings: SecuritySettings? = null

    // adm settings
    @JvmField
    var portCheckEnabled: Boolean = true

    @JvmStatic
    fun getSettingsAsync(onResult: (Any?) -> Unit, onError: (Int, String?) -> Unit) {
        // Loads on a background dispatcher and reports on the main thread; a result that is
        // neither DataResult nor Failure reports nothing.
        CoroutineScope(Dispatchers.IO).launch {
            val settingsResult = getSettings()
            withContext(Dispatchers.Main) {
                when (settingsResult) {
                    is DataResult -> {
                        (onResult(settingsResult.data))
                    }

                    is Failure -> {
                        (onError(settingsResult.errorCode, settingsResult.message))
                    }
                }
            }
        }
    }

    /**
     * If the flow emits more than once, the fields come from the last emission; cachedSettings is
     * written only after collection ends without an exception.
     */
    suspend fun getSettings(): ApiResult {
        return try {
            val settings = SecuritySettings()
            SecurityCheckModel().getSecurityCheckFlow().collect { result ->
                // The combined data is stored here before any field of settings is written; only
                // an SSH flag of exactly 1 enables SSH.
                if (result is Failure) throw VelvezaConnectionException(result.code, result.message)
                val combinedSecurityData = (result as DataResult).data as CombinedSecurityData
                combinedData = combinedSecurityData
                settings.httpPort = combinedSecurityData.generalHttpSettingsData.httpPort
                settings.httpsPort = combinedSecurityData.generalHttpSettingsData.httpsPort
                settings.isSshEnable = combinedSecurityData.sshSettingInfo.sshEnable == 1
                settings.isSftpEnable = combinedSecurityData.sftpSettingInfo.enable
            }
            cachedSettings = settings
            DataResult(settings)
        } catch (e: Exception) {
            if (e is VelvezaConnectionException) {
                // A connection failure keeps its own code and message; anything else becomes 8888.
                Failure(e.errorCode, e.message)
            } else {
                Failure(8888, "unable to get settings.")
            }
        }
    }

    suspend fun applySettings(settings: SecuritySettings): ApiResult {
        return try {
            // Writes go into the shared combinedData itself and stay there even if the apply call
            // fails; every exception but a cancellation becomes 8888.
            val data = (combinedData ?: throw NullPointerException())
            data.generalHttpSettingsData.httpPort = settings.httpPort
            data.generalHttpSettingsData.httpsPort = settings.httpsPort

            data.sshSettingInfo.sshEnable = if (settings.isSshEnable) 1 else 0
            data.sftpSettingInfo.enable = settings
                .isSftpEnable

            val result = SecurityCheckModel().applySettings(data)
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Failure(8888, "unable to apply settings!")
        }
    }

    suspend fun getAdmSuggestionWindowsSettings(): ApiResult {
        return try {
            // A Failure result gives enabled false. A DataResult whose data is not a JSONObject
            // gives null from the safe call, and null != 0 is true, so it counts as enabled. A
            // JSONObject without the key also counts as enabled through the default of 1.
            SecurityCheckModel().getAdmSuggestionWindowsSettingsFlow().collect { result ->
                // Requested by the NAS (showAdmSuggestionWindow not 0) and a default web port in
                // use keeps the check on; without login info a port counts as reserved.
                val enabled = result is DataResult && (result.data as? JSONObject)?.optInt("showAdmSuggestionWindow", 1) != 0
                val loginInfo = LoginSession.getCurrentLoginInfo()
                val portReserved = if (loginInfo != null) {
                    // Missing port strings fall back to 8000 and 8001; a non-numeric one throws
                    // NumberFormatException, which the catch turns into 8888 while
                    // portCheckEnabled keeps its previous value.
                    PortChecker.isReservedPort((loginInfo.portHttp ?: "8000").toInt()) ||
                        PortChecker.isReservedPort((loginInfo.portHttps ?: "8001").toInt())
                } else true
                portCheckEnabled = enabled && portReserved
            }
            // Returns the field, so a flow that emits nothing yields its previous value.
            DataResult(portCheckEnabled)
        } catch (e: Exception) {
            Failure(8888, "unable to get settings.")
        }
    }

    suspend fun setAdmSuggestionWindowsSettings(): ApiResult {
        return try {
            (SecurityCheckModel().setAdmSuggestionWindowsSettings() as Boolean).let {
                DataResult(it)
            }
        } catch (e: Exception) {
            Failure(8888, "apply settings is failed!")
        }
    }
}
