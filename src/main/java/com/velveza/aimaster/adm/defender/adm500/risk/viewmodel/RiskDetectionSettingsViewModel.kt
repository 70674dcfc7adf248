package com.velveza.aimaster.adm.defender.adm500.risk.viewmodel

import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel
import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbSettings
import unnamed.DataResult
import unnamed.Failure
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velveza.aimaster.adm.defender.adm500.black.data.UserApps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RiskDetectionSettingsViewModel : ViewModel() {
    private val messages by lazy { MutableLiveData<Any?>() }

    private val errorEvent by lazy { MutableLiveData<Any?>() }

    private val checkEvent by lazy { MutableLiveData<Any?>() }

    private val serviceList by lazy { AdmDefenderModel() }

    private lateinit var originalSettings: AbuseIpDbSettings

    lateinit var settings: AbuseIpDbSettings
        private set

    suspend fun loadSettings() {
        val userApps = when (
            val result = serviceList.getUserApps()
        ) {
            is DataResult -> {
                (result.data as UserApps).apps
            }
            is Failure -> {
                // On failure the settings fetch is skipped and settings stays uninitialized, so
                // reading it throws.
                withContext(Dispatchers.Main) { messages.setValue(result) }
                return
            }
        }

        val result = serviceList.getAbuseIpDbSettings()
        if (result is DataResult) {
            (result.data as AbuseIpDbSettings).apply {
                // The VPN server option mirrors whether the user-vpn-server app is installed
                isVpnServerEnable = userApps.contains("user-vpn-server")
                // Cloned after the VPN flag is set, so settings and originalSettings both carry
                // it.
                settings = clone()
                originalSettings = clone()
            }
        }

        // Posted on success or failure; a non-DataResult result leaves settings unset.
        withContext(Dispatchers.Main) { messages.setValue(result) }
    }

    suspend fun applySettings(settings: AbuseIpDbSettings) {
        val result = serviceList.setAbuseIpDbSettings(settings)

        withContext(Dispatchers.Main) {
            // Every result goes to errorEvent, successful ones included.
            errorEvent.setValue(result)
        }
    }

    suspend fun checkSettings(isBlockTimeSame: Boolean, isServicesSame: Boolean) {
        // Dirty when block time or services differ; both unchanged gives false.
        val isDirty = isBlockTimeSame.not() || isServicesSame.not()

        checkEvent.postValue(isDirty)
    }
}
