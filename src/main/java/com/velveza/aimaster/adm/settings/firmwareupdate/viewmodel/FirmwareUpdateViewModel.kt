package com.velveza.aimaster.adm.settings.firmwareupdate.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.settings.firmwareupdate.data.FirmwareUpdateSetting
import com.velveza.aimaster.adm.settings.firmwareupdate.data.NewFirmwareInformation
import com.velveza.aimaster.adm.settings.firmwareupdate.model.FirmwareUpdateModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LoadError
import unnamed.LoadResult
import unnamed.LoadSuccess

class FirmwareUpdateViewModel: ViewModel() {

    private val _errorMessageLiveData = lazy { singleLiveEventOf<LoadResult<*>>() }
    private val _updateStatusLiveData = lazy { MutableLiveData<LoadResult<FirmwareUpdateSetting>>() }
    private val _loadingStateLiveData = lazy { singleLiveEventOf<NewFirmwareInformation>() }
    private val _completeLiveData = lazy { singleLiveEventOf<LoadResult<*>>() }
    private val _progressLiveData = lazy { MutableLiveData<LoadResult<*>>() }
    private val _settingsChangedLiveData = lazy { MutableLiveData<Boolean>() }

    val errorMessageLiveData = _errorMessageLiveData.value
    val updateStatusLiveData = _updateStatusLiveData.value
    val loadingStateLiveData = _loadingStateLiveData.value
    val completeLiveData = _completeLiveData.value
    val progressLiveData = _progressLiveData.value
    val settingsChangedLiveData = _settingsChangedLiveData.value

    private val model = FirmwareUpdateModel()
    private lateinit var originalSetting: FirmwareUpdateSetting
    private lateinit var setting: FirmwareUpdateSetting
    private lateinit var newFirmwareInformation: NewFirmwareInformation
    private var updateJob: Job? = null

    fun loadSettings() {
        viewModelScope.launch {
            // Both requests start at once; the setting result is checked first, and either error
            // is posted to updateStatusLiveData and ends the load.
            val getFirmwareInfo = async { model.getNasFirmwareInformation() }
            val getSetting = async { model.getFirmwareUpdateSetting() }

            val setting = when(val response1 = getSetting.await()) {
                is LoadSuccess -> {
                    response1.data
                }
                is LoadError -> {
                    withContext(Dispatchers.Main) { _updateStatusLiveData.value.value = response1 }
                    return@launch
                }
            }

            val firmwareInfo = when(val response2 = getFirmwareInfo.await()) {
                is LoadSuccess -> {
                    response2.data
                }
                is LoadError -> {
                    withContext(Dispatchers.Main) { _updateStatusLiveData.value.value = response2 }
                    return@launch
                }
            }

            setting.currentVersion = firmwareInfo.version
            setting.lastUpdateTime = firmwareInfo.lastUpdateTime
            setting.keepMajorVersionOptionVisible = firmwareInfo.isKeepMajorVersionOptionVisible
            // Only an explicit true enables the option.
            setting.keepMajorVersionEnable = firmwareInfo.keepCurrentMajorUpdate == true
            setting.notificationEnable = firmwareInfo.updateAvailableNotification
            setting.model = firmwareInfo.model

            this@FirmwareUpdateViewModel.setting = setting
            // The baseline is taken after the firmware fields are merged in, so checkSettingChange
            // reports false right after loading.
            originalSetting = setting.clone()

            withContext(Dispatchers.Main) {
                _updateStatusLiveData.value.value = LoadSuccess(setting)
                // Needs both setting and originalSetting assigned; calling it before a successful
                // load throws for the uninitialized lateinit property.
                checkSettingChange()
            }

            // Poll for new firmware information until a successful result arrives
            updateJob?.cancel()
            updateJob = viewModelScope.launch(Dispatchers.IO) {
                // Retries until a success arrives or the job is cancelled, for example when
                // viewModelScope ends.
                while (isActive) {
                    val response = model.getNewFirmwareInformation()
                    if (response is LoadSuccess) {
                        // newFirmwareInformation is assigned only here, so it stays uninitialized
                        // until polling succeeds.
                        newFirmwareInformation = response.data
                        withContext(Dispatchers.Main) { _loadingStateLiveData.value.value = response.data }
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
     * The argument is sent as is; the stored setting and originalSetting are not changed. Success
     * or error both go to errorMessageLiveData.
     */
    fun applySetting(setting: FirmwareUpdateSetting) {
        viewModelScope.launch {
            val response = model.setFirmwareUpdateSetting(setting)

            withContext(Dispatchers.Main) {
                _errorMessageLiveData.value.value = response
            }
        }
    }

    private fun checkSettingChange() {
        // Uses FirmwareUpdateSetting equality to decide whether the user has edited anything.
        val isChanged = originalSetting != setting
        bgPost(_settingsChangedLiveData.value) { it.value = isChanged }
    }

}
