/*
 * Keeps the system services page state: the settings loaded from the manager, an editable draft
 * copy and LiveData for the page. loadSettings fetches the settings, stores the raw result and
 * publishes it. The page edits the draft from getDraftSettings and calls updateChanged to enable
 * the apply button when the draft differs from the baseline. applySettings sends the draft with
 * only the changed services and then sets changedFlow. updateChanged and applySettings do nothing
 * until loadSettings has filled both copies.
 */
package com.velveza.aimaster.adm.drasustor.viewmodel

import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.drasustor.data.SystemServicesSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import com.velveza.aimaster.adm.drasustor.model.setServicesSettings
import unnamed.ApiResult
import unnamed.ServicesSettingsResult

class SystemServicesViewModel : BaseManagerViewModel() {

    private val servicesStatusState by lazy { MutableLiveData<ServicesSettingsResult>() }
    private val enableSettingsButtonState by lazy { MutableLiveData<Boolean>() }
    private val applySettingsState by lazy { MutableLiveData<ApiResult>() }

    /**
     * What the page's switches show: the loaded settings for SSH/SFTP/TFTP and for auto-block
     * (null until a load); changedFlow turns true when an apply has finished, so the page reloads.
     */
    val sshFlow by lazy { MutableLiveData<SystemServicesSettings?>() }
    val changedFlow by lazy { MutableLiveData<Boolean?>() }
    val autoBlockFlow by lazy { MutableLiveData<SystemServicesSettings?>() }

    /**
     * Baseline from the last load, compared against the draft.
     */
    private var loadedSettings: SystemServicesSettings? = null
    private var draftSettings: SystemServicesSettings? = null
    /**
     * Last full load result; its terminal, sftp and tftp entries are forwarded on apply.
     */
    private var eventHandler: ServicesSettingsResult? = null

    /**
     * Returns early while either copy is null; inequality uses the equals of
     * SystemServicesSettings.
     */
    fun updateChanged() {
        val saved = loadedSettings ?: return
        val loaded = draftSettings ?: return
        val isChanged = saved != loaded
        enableSettingsButtonState.value = isChanged
    }

    fun getServicesSettingsState(): MutableLiveData<ServicesSettingsResult> {
        return servicesStatusState
    }

    fun getEnableServicesSettingButtonState(): MutableLiveData<Boolean> {
        return enableSettingsButtonState
    }

    /**
     * Returns the draft reference itself, not a copy.
     */
    fun getDraftSettings(): SystemServicesSettings? {
        return draftSettings
    }

    fun loadSettings() {
        viewModelScope.launch {
            val servicesStatus = drVelvezaManager.getServicesSettings()
            eventHandler = servicesStatus
            // Cloned twice so the draft and the baseline are separate objects, both distinct from
            // servicesStatus.settings.
            draftSettings = servicesStatus.settings.clone()
            loadedSettings = servicesStatus.settings.clone()

            withContext(Dispatchers.Main) {
                servicesStatusState.value = servicesStatus
                // Both switch flows receive the same baseline object.
                sshFlow.value = loadedSettings
                autoBlockFlow.value = loadedSettings
                // Recomputes the button state against the freshly loaded baseline.
                updateChanged()
            }
        }
    }

    fun applySettings() {
        viewModelScope.launch {
            // Before any load there is no draft, so nothing is sent.
            val newSettings = draftSettings ?: return@launch
            val oldSettings = loadedSettings

            // Only services whose enable state changed are sent along
            val state = eventHandler
            // A null baseline sends every entry; otherwise, e.g. SSH switched from off to on sends
            // state.terminal while an unchanged SFTP sends null.
            val ssh = if (oldSettings == null || newSettings.isSshEnable != oldSettings.isSshEnable) state?.terminal else null
            val sftp = if (oldSettings == null || newSettings.isSftpEnable != oldSettings.isSftpEnable) state?.sftp else null
            val tftp = if (oldSettings == null || newSettings.isTftpEnable != oldSettings.isTftpEnable) state?.tftp else null
            // True when there is no baseline or the auto-block flag differs from it.
            val isAutoBlockChanged = !(oldSettings != null && newSettings.isAutoBlockEnable == oldSettings.isAutoBlockEnable)

            val status = drVelvezaManager.setServicesSettings(newSettings, ssh, sftp, tftp, isAutoBlockChanged)

            withContext(Dispatchers.Main) {
                applySettingsState.value = status
                // loadedSettings is not refreshed here; the reload that changedFlow triggers
                // replaces it.
                changedFlow.value = true
            }
        }
    }
}
