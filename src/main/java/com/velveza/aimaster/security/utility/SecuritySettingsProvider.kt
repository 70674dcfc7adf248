package com.velveza.aimaster.security.utility

import com.velveza.aimaster.security.bean.CombinedSecurityData
import com.velveza.aimaster.security.bean.SecuritySettings
import com.velveza.aimaster.security.model.SecurityCheckModel
import com.velveza.connection.kt.VelvezaConnectionException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActionHandler2
import unnamed.ApiResult
import unnamed.CallbackDispatcher2
import unnamed.DataResult
import unnamed.Failure
import unnamed.IoDispatcher2
import unnamed.ResumeDispatcher
import unnamed.ScopeUtils
import unnamed.WorkerDispatcher

object SecuritySettingsProvider {
    /**
     * While null, applySettings returns Failure 8888.
     */
    @JvmField
    var combinedData: CombinedSecurityData? = null

    /**
     * Replaced only after a successful load; a failed load keeps the previous value.
     */
    @JvmField
    var cachedSettings: SecuritySettings? = null

    // adm settings
    @JvmField
    var portCheckEnabled: Boolean = true

    @JvmStatic
    fun getSettingsAsync(feedback: CallbackDispatcher2) {
        // Loads on WorkerDispatcher and reports on IoDispatcher2.dispatcher; a result that is
        // neither DataResult nor Failure reports nothing.
        ScopeUtils.createScope(WorkerDispatcher.instance).launch {
            val settingsResult = getSettings()
            withContext(IoDispatcher2.dispatcher) {
                when (settingsResult) {
                    is DataResult -> {
                        (feedback.onResult(settingsResult.data))
                    }

                    is Failure -> {
                        (feedback.onError(settingsResult.errorCode, settingsResult.message))
                    }
                }
            }
        }
    }

    suspend fun getSettings(): ApiResult {
        return try {
            val settings = SecuritySettings()
            SecurityCheckModel().getSecurityCheckFlow().perform(ResumeDispatcher(13, settings))
            cachedSettings = settings
            DataResult(settings)
        } catch (e: Exception) {
            // Connection errors keep their own code and message; any other exception becomes 8888.
            if (e is VelvezaConnectionException) {
                Failure(e.errorCode, e.message)
            } else {
                Failure(8888, "unable to get settings.")
            }
        }
    }

    suspend fun applySettings(settings: SecuritySettings): ApiResult {
        return try {
            // Writes go into the shared combinedData itself and stay there even if the apply call
            // fails; every exception becomes 8888.
            val data = (combinedData ?: throw NullPointerException())
            data.generalHttpSettingsData.httpPort = settings.httpPort
            data.generalHttpSettingsData.httpsPort = settings.httpsPort

            data.sshSettingInfo.sshEnable = if (settings.isSshEnable) 1 else 0
            data.sftpSettingInfo.enable = settings
                .isSftpEnable

            val result = SecurityCheckModel().applySettings(data)
            result
        } catch (e: Exception) {
            Failure(8888, "unable to apply settings!")
        }
    }

    suspend fun getAdmSuggestionWindowsSettings(): ApiResult {
        return try {
            SecurityCheckModel.getAdmSuggestionWindowsSettingsFlow().perform(ActionHandler2)
            // Returns whatever portCheckEnabled holds once the flow has finished.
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
