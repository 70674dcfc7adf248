package com.velveza.aimaster.adm.settings.firmwareupdate.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.settings.firmwareupdate.data.FirmwareInformation
import com.velveza.aimaster.adm.settings.firmwareupdate.data.FirmwareUpdateSetting
import com.velveza.aimaster.adm.settings.firmwareupdate.data.NewFirmwareInformation
import com.velveza.aimaster.adm.settings.firmwareupdate.model.FirmwareUpdateModel
import com.velveza.aimaster.adm.settings.firmwareupdate.utils.FirmwareUpdateDefine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure

class FirmwareUpdateViewModel: ViewModel() {

    // What FirmwareUpdateActivity observes: the loaded setting (updateStatus), the new-firmware
    // lookup (loadingState), whether the edited setting differs (settingsChanged), and the results
    // of applying (errorMessage), updating now (progress) and keeping the major version (complete).
    private val _errorMessageLiveData = lazy { MutableLiveData<ApiResult>() }
    private val _updateStatusLiveData = lazy { MutableLiveData<ApiResult>() }
    private val _loadingStateLiveData = lazy { MutableLiveData<NewFirmwareInformation>() }
    private val _completeLiveData = lazy { MutableLiveData<ApiResult>() }
    private val _progressLiveData = lazy { MutableLiveData<ApiResult>() }
    private val _settingsChangedLiveData = lazy { MutableLiveData<Boolean>() }

    @JvmField val errorMessage = _errorMessageLiveData.value
    @JvmField val updateStatus = _updateStatusLiveData.value
    @JvmField val loadingState = _loadingStateLiveData.value
    @JvmField val complete = _completeLiveData.value
    @JvmField val progress = _progressLiveData.value
    @JvmField val settingsChanged = _settingsChangedLiveData.value

    private val model = FirmwareUpdateModel()
    // The baseline as loaded and the copy the screen edits; null until a load succeeds.
    @JvmField var originalSetting: FirmwareUpdateSetting? = null
    @JvmField var setting: FirmwareUpdateSetting? = null
    @JvmField var newFirmwareInformation: NewFirmwareInformation? = null
    private var updateJob: Job? = null

    fun loadSettings() {
        viewModelScope.launch {
            // Both requests start at once; the setting result is checked first, and either error
            // is posted to updateStatusLiveData and ends the load.
            val getFirmwareInfo = async { model.getNasFirmwareInformation() }
            val getSetting = async { model.getFirmwareUpdateSetting() }

            val setting = when(val response1 = getSetting.await()) {
                is DataResult -> {
                    response1.data as FirmwareUpdateSetting
                }
                else -> {
                    withContext(Dispatchers.Main) { _updateStatusLiveData.value.value = response1 }
                    return@launch
                }
            }

            val firmwareInfo = when(val response2 = getFirmwareInfo.await()) {
                is DataResult -> {
                    response2.data as FirmwareInformation
                }
                else -> {
                    withContext(Dispatchers.Main) { _updateStatusLiveData.value.value = response2 }
                    return@launch
                }
            }

            setting.currentVersion = firmwareInfo.version
            setting.lastUpdateTime = firmwareInfo.lastUpdateTime
            setting.isKeepMajorVersionOptionVisible = firmwareInfo.isKeepMajorVersionOptionVisible()
            // Only an explicit true enables the option.
            setting.isKeepMajorVersionEnable = firmwareInfo.keepCurrentMajorUpdate == true
            setting.notificationEnable = firmwareInfo.updateAvailableNotification
            setting.model = firmwareInfo.model

            this@FirmwareUpdateViewModel.setting = setting
            // The baseline is taken after the firmware fields are merged in, so refreshSettingsChanged
            // reports false right after loading.
            originalSetting = setting.clone()

            withContext(Dispatchers.Main) {
                _updateStatusLiveData.value.value = DataResult(setting)
                refreshSettingsChanged()
            }

            // Poll for new firmware information until a successful result arrives
            updateJob?.cancel()
            updateJob = viewModelScope.launch(Dispatchers.IO) {
                // Retries until a success arrives or the job is cancelled, for example when
                // viewModelScope ends.
                while (isActive) {
                    val response = model.getNewFirmwareInformation()
                    if (response is DataResult) {
                        // newFirmwareInformation is assigned only here, so it stays null until
                        // polling succeeds.
                        val information = response.data as NewFirmwareInformation
                        newFirmwareInformation = information
                        withContext(Dispatchers.Main) { _loadingStateLiveData.value.value = information }
                        return@launch
                    }
                }
            }
        }
    }

    fun keepMajorVersion() {
        viewModelScope.launch {
            val response = model.setKeepCurrentMajorVersionStatus(true)

            withContext(Dispatchers.Main) {
                _completeLiveData.value.value = response
            }
        }
    }

    fun updateNow(forceUpdate: Boolean) {
        viewModelScope.launch {
            val response = model.liveUpdateFirmware(forceUpdate)

            withContext(Dispatchers.Main) {
                _progressLiveData.value.value = response
            }
        }
    }

    /**
     * The edited setting is sent; a missing setting posts error 9301 instead. Success or error both
     * go to errorMessage.
     */
    fun applySetting() {
        val setting = this.setting
        if (setting == null) {
            _errorMessageLiveData.value.value = Failure(9301, "settings is missing!")
            return
        }
        viewModelScope.launch {
            val response = model.setFirmwareUpdateSetting(setting)

            withContext(Dispatchers.Main) {
                _errorMessageLiveData.value.value = response
            }
        }
    }

    /**
     * False when either setting is missing. With auto update off only keep-major-version,
     * notification and auto update count; with it on the schedule type too, plus hour and minute
     * for Daily, Weekly and Monthly, plus the day set for Weekly or Monthly.
     */
    fun refreshSettingsChanged() {
        val setting = this.setting
        val original = this.originalSetting
        if (setting == null || original == null) {
            _settingsChangedLiveData.value.value = false
            return
        }
        val base = setting.isKeepMajorVersionEnable == original.isKeepMajorVersionEnable &&
            setting.notificationEnable == original.notificationEnable &&
            setting.autoUpdateEnable == original.autoUpdateEnable
        val timeSame = setting.scheduleType == original.scheduleType && setting.hour == original.hour && setting.minute == original.minute
        _settingsChangedLiveData.value.value = if (!setting.autoUpdateEnable) {
            !base
        } else when (setting.scheduleType) {
            FirmwareUpdateDefine.SCHEDULE_DAILY -> !(base && timeSame)
            FirmwareUpdateDefine.SCHEDULE_POWER_ON -> !(base && setting.scheduleType == original.scheduleType)
            FirmwareUpdateDefine.SCHEDULE_MONTHLY -> !(base && timeSame && setting.monthlySelectedSet == original.monthlySelectedSet)
            FirmwareUpdateDefine.SCHEDULE_WEEKLY -> !(base && timeSame && setting.weeklySelectedSet == original.weeklySelectedSet)
            // An unknown schedule type reports no change.
            else -> false
        }
    }

    fun changeScheduleType(type: String) {
        setting?.scheduleType = type
        refreshSettingsChanged()
    }

    /** The weekly days, or only Monday (1) when nothing is loaded. */
    fun getWeeklySelectedOrDefault(): HashSet<Int> = setting?.weeklySelectedSet ?: hashSetOf(FirmwareUpdateDefine.WEEKLY_MONDAY)

    /** Adds or removes the day in the edited setting's weekly set. */
    fun setWeeklyDaySelected(day: Int, selected: Boolean) {
        val days = setting?.weeklySelectedSet
        if (days != null) {
            if (selected) days.add(day) else days.remove(day)
        }
        refreshSettingsChanged()
    }
}
