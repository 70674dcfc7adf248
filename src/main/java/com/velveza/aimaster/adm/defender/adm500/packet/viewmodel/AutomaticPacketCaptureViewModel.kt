/*
 * Loads the automatic packet capture settings from the global config held by AdmDefenderModel,
 * publishes them and the capture status through LiveData, and writes edited values back.
 * loadSetting reads the volume-full flag and the config on an IO coroutine and fills settings and
 * savedSettings. It then either starts a repeating status poll or reads the status once.
 * checkChanged and updatePassRequired derive UI flags from those fields and pass, and
 * applySettings merges the edited values into a fresh config before saving it. Every LiveData
 * write is switched to the main dispatcher first.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel

import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel
import com.velveza.aimaster.adm.defender.adm500.packet.data.AutomaticPacketCaptureSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import com.velveza.aimaster.adm.defender.adm500.data.GlobalConfig
import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketInformationListContent
import unnamed.AppViewModel
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import com.velveza.aimaster.adm.defender.adm500.packet.data.NumberOfPacketsEditStatus
import com.velveza.aimaster.adm.defender.adm500.packet.data.Pass

class AutomaticPacketCaptureViewModel : AppViewModel(null) {
    private val settingsLazy =
        lazy { AdmDefenderModel() }
    private val messageLazy =
        lazy { MutableLiveData<ApiResult>() }
    private val statusLazy = lazy { MutableLiveData<ApiResult>() }
    private val errorLazy = lazy { MutableLiveData<ApiResult>() }
    /**
     * These fields read each lazy at construction, so message, status and error are the same
     * LiveData objects that the coroutines later write through messageLazy, statusLazy and
     * errorLazy.
     */
    @JvmField val message = messageLazy.value
    @JvmField val status = statusLazy.value
    @JvmField val error = errorLazy.value
    @JvmField val changed = MutableLiveData<Boolean>()
    @JvmField val pass = MutableLiveData<NumberOfPacketsEditStatus>()
    @JvmField val passRequired = MutableLiveData<Boolean>()
    @JvmField var settings: AutomaticPacketCaptureSettings? = null
    @JvmField var savedSettings: AutomaticPacketCaptureSettings? = null
    /**
     * Handle of the running status poll. It is cancelled before a new poll starts and when loaded
     * settings are disabled.
     */
    private var job: Job? = null
    /**
     * Holds isVolumeFull() from the last loadSetting. It is false when the packet list request
     * returned no data, and it is written on the IO thread.
     */
    private var passEntered = false

    // Whether the current settings differ from the last loaded ones. When enabled, a difference in
    // enable, duration or packet count counts as a change; when disabled, only enable matters.
    fun checkChanged() {
        val task = settings
        val saved = savedSettings
        if (task == null || saved == null) {
            changed.value = false
            return
        }
        // For example, if both are enabled and only duration differs, the result is true. If task
        // is disabled, saved is disabled and duration differs, the result is false.
        changed.value = if (task.enable) task.enable != saved.enable || task.duration != saved.duration ||
            task.numberOfPackets != saved.numberOfPackets else task.enable != saved.enable
    }

    // A save is allowed when settings exist and are disabled, or when the packet count passed its
    // check and the capture volume is not full.
    fun updatePassRequired() {
        val current = settings
        // For example, enabled settings with pass holding Pass and a full volume give false.
        passRequired.value = (current != null && !current.enable) || (pass.value is Pass && !passEntered)
    }

    fun applySettings() {
        val current = settings
        // With no loaded settings, a Failure is posted on error and nothing is saved.
        if (current == null) error.value = Failure(9308, "settings is missing!") else applySettings(current)
    }

    fun loadSetting() {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the volume-full flag of this result is used. It is read before the config so
            // that passEntered is set by the time the settings are published.
            val result = settingsLazy.value.getPacketInformationList(0, 1)
            passEntered = if (result is DataResult) {
                (result.data as PacketInformationListContent).isVolumeFull()
            } else {
                false
            }
            when (val r = settingsLazy.value.getGlobalConfig()) {
                is DataResult -> {
                    val c = r.data as GlobalConfig
                    val loaded = AutomaticPacketCaptureSettings(
                        c.autoCaptureEnabled,
                        c.autoCaptureTrigger.toLong(),
                        c.autoCapturePeriod,
                        c.eventInterval
                    )
                    settings = loaded
                    // savedSettings is the baseline that checkChanged compares settings against.
                    savedSettings = loaded.clone()
                    // Status polling runs only while automatic capture is enabled.
                    if (loaded.enable) {
                        loadCaptureStatus()
                    } else {
                        job?.cancel()
                        // When capture is disabled, status is read once so that it still reflects
                        // the device without polling.
                        val r = settingsLazy.value.getCaptureStatus()
                        withContext(Dispatchers.Main) { statusLazy.value.setValue(r) }
                    }
                    // checkChanged runs only after settings and savedSettings are both assigned,
                    // and then the loaded settings are published.
                    withContext(Dispatchers.Main) {
                        checkChanged()
                        messageLazy.value.setValue(
                            DataResult(
                                loaded
                            )
                        )
                    }
                }
                is Failure -> {
                    withContext(Dispatchers.Main) { messageLazy.value.setValue(r) }
                }
            }
        }
    }

    private fun loadCaptureStatus() {
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            // Poll the capture status every 3 seconds until a request fails
            while (isActive) {
                val r = settingsLazy.value.getCaptureStatus()
                withContext(Dispatchers.Main) { statusLazy.value.setValue(r) }
                // After a Failure, polling stops and the failure stays posted on status. Only
                // another loadSetting with capture enabled restarts it.
                if (r is Failure) break
                delay(3000L)
            }
        }
    }

    fun applySettings(setting: AutomaticPacketCaptureSettings) {
        viewModelScope.launch(Dispatchers.IO) {
            // The config is read again so that fields other than the three edited ones keep their
            // current values in the saved copy.
            when (val result = settingsLazy.value.getGlobalConfig()) {
                is DataResult -> {
                    val config = (result.data as GlobalConfig).copy(
                        autoCaptureEnabled = setting.enable,
                        autoCaptureTrigger = setting.numberOfPackets.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt(),
                        autoCapturePeriod = setting.duration
                    )
                    val res = settingsLazy.value.setGlobalConfig(config)
                    withContext(Dispatchers.Main) { errorLazy.value.setValue(res) }
                }
                is Failure -> {
                    withContext(Dispatchers.Main) { errorLazy.value.setValue(result) }
                }
            }
        }
    }
}
