package com.velveza.aimaster.initial.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.initial.data.DiskListContent
import com.velveza.aimaster.initial.data.InitialSettings
import com.velveza.aimaster.initial.data.LanInformation
import com.velveza.aimaster.initial.model.InitialManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure

/**
 * Holds the disk list, network information and settings for the custom setup page, and launches
 * disk polling and the initial setup.
 */
class InitialCustomSetupViewModel : ViewModel() {
    private val diskListLazy: Lazy<MutableLiveData<ApiResult>> = lazy { MutableLiveData<ApiResult>() }
    private val informationLazy: Lazy<MutableLiveData<ApiResult>> = lazy { MutableLiveData<ApiResult>() }

    /** The custom setup's result (the storage step observes it). */
    val settingData: MutableLiveData<ApiResult> get() = diskListLazy.value

    /** The disk list while it is polled: DataResult when it changed, or the Failure. */
    val diskData: MutableLiveData<ApiResult> get() = informationLazy.value

    /** Keeps the disk polling coroutine so it can be cancelled; null until polling starts. */
    var pollingJob: Job? = null

    /** The disk list the storage step shows: the one the setup manager read last, then each changed poll. */
    var information: DiskListContent = InitialManager.getInstance().diskListContent

    /** What the steps enter; the storage step's confirmation starts the setup with it. */
    val settings: InitialSettings = InitialSettings()

    val state: InitialSettings get() = settings

    /** Reads the setup manager's LAN list on each call. */
    fun loadLanInformationList(): List<LanInformation> = InitialManager.getInstance().initialInformation.lanInformationList

    fun startPollingDiskList() {
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch(Dispatchers.IO) { pollingDiskList() }
    }

    // Polls the disk list every 2 seconds, publishing changes, until a failure is reported
    suspend fun pollingDiskList() {
        while (true) {
            val ir = InitialManager.getInstance().checkDiskList()
            when (ir) {
                is DataResult -> {
                    val data = ir.data as DiskListContent
                    if (data != information) {
                        information = data
                        withContext(Dispatchers.Main) {
                            informationLazy.value.value = ir
                        }
                    }
                }
                is Failure -> {
                    withContext(Dispatchers.Main) {
                        informationLazy.value.value = ir
                    }
                    // A failure ends polling and leaves the last successful list.
                    return
                }
                else -> {}
            }
            // Results that are neither success nor failure just wait and poll again; cancelling
            // the coroutine stops the loop here.
            delay(2000)
        }
    }

    /** Starts the custom setup with the settings; the result goes to settingData. */
    fun refresh() {
        pollingJob?.cancel()
        viewModelScope.launch(Dispatchers.IO) { startInitial() }
    }

    suspend fun startInitial() {
        val ir = InitialManager.getInstance().startCustomInitial(settings)
        withContext(Dispatchers.Main) {
            diskListLazy.value.value = ir
        }
    }
}
