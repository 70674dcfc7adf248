package com.velveza.aimaster.adm.defender.adm500.risk.viewmodel

import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel
import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbSettings
import unnamed.DataResult
import unnamed.Failure
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.ViewModelProviderHelper
import com.velveza.aimaster.adm.defender.adm500.black.data.UserApps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RiskDetectionSettingsViewModel : ViewModel() {
    val messages by lazy { MutableLiveData<Any?>() }

    val errorEvent by lazy { MutableLiveData<Any?>() }

    val checkEvent by lazy { MutableLiveData<Any?>() }

    private val serviceList by lazy { AdmDefenderModel() }

    var originalSettings: AbuseIpDbSettings? = null

    var settings: AbuseIpDbSettings? = null

    fun loadSettings() = viewModelScope.launch {
        val userApps = when (
            val result = serviceList.getUserApps()
        ) {
            is DataResult -> {
                (result.data as UserApps).apps
            }
            is Failure -> {
                // On failure the settings fetch is skipped and settings stays null.
                withContext(Dispatchers.Main) { messages.setValue(result) }
                return@launch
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

    /** With no settings, error 9305 goes to the error event; otherwise the settings held now are applied. */
    fun applySettings() {
        val currentSettings = settings
        if (currentSettings == null) {
            ViewModelProviderHelper.showError(9305, "settings is missing!", errorEvent)
            return
        }
        viewModelScope.launch { applySettings(currentSettings) }
    }

    /** The services of settings and originalSettings as comma lists (whole string trimmed), with the block times. */
    fun checkSettings() {
        val services = settings?.service?.trim()?.split(",") ?: emptyList()
        val originalServices = originalSettings?.service?.trim()?.split(",") ?: emptyList()
        val blockTimeUnchanged = settings?.blockTime == originalSettings?.blockTime
        val servicesUnchanged = services.filter { it.isNotEmpty() }.toSet() == originalServices.filter { it.isNotEmpty() }.toSet()
        viewModelScope.launch(Dispatchers.IO) { checkSettings(blockTimeUnchanged, servicesUnchanged) }
    }

    /** True only for an exact element match of the comma list. */
    fun isServiceEnabled(serviceName: String): Boolean =
        (settings?.service?.trim()?.split(",") ?: emptyList()).contains(serviceName)

    /** Rebuilds the list as a set (empty items dropped, duplicates collapse), then recomputes the change flag. */
    fun setServiceEnabled(serviceName: String, enabled: Boolean) {
        val serviceSet = HashSet((settings?.service?.trim()?.split(",") ?: emptyList()).filter { it.isNotEmpty() })
        if (enabled) serviceSet.add(serviceName) else serviceSet.remove(serviceName)
        settings?.service = serviceSet.joinToString(",")
        checkSettings()
    }
}
