package com.velveza.aimaster.initial.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.initial.model.InitialManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LiveDataHolder
import unnamed.LoadFailure
import unnamed.LoadResult
import unnamed.LoadSuccess

class InitialFirmwareUpdateViewModel : ViewModel() {

    /**
     * Each holder is created only when its LiveData or a post first touches it.
     */
    private val firmwareLazy = lazy { LiveDataHolder<LoadResult<*>>() }
    val firmwareLiveData
        get() = firmwareLazy.value.getLiveData()

    private val statusLazy = lazy { LiveDataHolder<LoadResult<*>>() }
    val statusLiveData
        get() = statusLazy.value.getLiveData()

    private val imageLazy = lazy { LiveDataHolder<LoadResult<*>>() }
    val imageLiveData
        get() = imageLazy.value.getLiveData()

    private val progressLazy = lazy { LiveDataHolder<LoadResult<*>>() }
    val progressLiveData
        get() = progressLazy.value.getLiveData()

    /**
     * Holds the last percentage posted. Both the phase mapping and the fill loop build on it, so
     * phases other than 2, 4 and 5 re-post the previous value.
     */
    private var pollCount: Int = 0

    // Firmware update part ----------------------------------------------------

    /**
     * Polls the update status every second and builds the progress bar from it:
     *        phase 2 -> [0~25%], the progress divided by 4.
     *        phase 4 -> [25~50%], the progress divided by 4 plus 25%.
     *        phase 5 -> [50~75%], the progress divided by 4 plus 50%.
     * After phase 6 the progress grows by 3% every 3 seconds until 100%,
     * then the NAS status is checked.
     */
    fun updateFirmwareProgressInitially() {
        pollingUpdateStatus()
    }

    fun cancelFirmwareUpdate() {
        viewModelScope.launch {
            val initialManager = InitialManager.getInstance()
            val result = initialManager.service.cancelUpdate(
                initialManager.baseUrl, initialManager.sid
            )

            withContext(Dispatchers.Main) {
                // The cancel result goes to imageLiveData observers, not statusLiveData.
                imageLazy.value.post(result)
            }
        }
    }

    fun startFirmwareUpdateByCurrentImage() {
        viewModelScope.launch {
            val initialManager = InitialManager.getInstance()
            val result = initialManager.service.startFirmwareUpdateByCurrentImage(
                initialManager.baseUrl, initialManager.sid
            )

            withContext(Dispatchers.Main) {
                progressLazy.value.post(result)
            }
        }
    }

    private fun checkReboot() {
        // Runs on IO, and each post switches to Main before touching LiveData.
        viewModelScope.launch(Dispatchers.IO) {
            // ping every 3 seconds until the NAS answers or reports one of the final statuses
            val initialManager = InitialManager.getInstance()
            var result = initialManager.checkNasStatus()

            loop@ while (true) {
                when (result) {
                    is LoadSuccess -> {
                        withContext(Dispatchers.Main) {
                            statusLazy.value.post(result)
                        }
                        break@loop
                    }
                    is LoadFailure -> {
                        val statusResetInit = 9501
                        val httpdNotReady = 9502
                        val sysInit = 9505
                        val masterDiskFull = 9506
                        val listenSocketFailed = 9507

                        // Only success or one of these codes ends the wait. Any other failure
                        // retries every 3 seconds with no limit.
                        if (result.code in
                            setOf(
                                statusResetInit, httpdNotReady, sysInit, masterDiskFull, listenSocketFailed
                            )
                        ) {
                            withContext(Dispatchers.Main) {
                                statusLazy.value.post(result)
                            }
                            break@loop
                        } else {
                            delay(3000L)
                        }
                    }
                }

                result = InitialManager.getInstance().checkNasStatus()
            }
        }
    }

    private fun pollingUpdateStatus() {
        viewModelScope.launch {
            val initialManager = InitialManager.getInstance()
            var result = initialManager.service.getUpdateStatus(
                initialManager.baseUrl, initialManager.sid
            )

            loop@ while (true) {
                when (result) {
                    is LoadSuccess -> {
                        val rawProgress = result.data.progress
                        val phase = result.data.phase

                        // Phase 6 ends polling without a post, so the bar keeps its last phase
                        // value until the fill loop starts.
                        if (phase == 6) {
                            break@loop
                        }

                        // phases 2, 4 and 5 each take a quarter of the progress bar
                        when (phase) {
                            2 -> {
                                // Truncates, so raw 99 gives 24 and a phase never reaches the next
                                // quarter.
                                pollCount = (rawProgress / 4).toInt()
                            }
                            4 -> {
                                // For example, raw 60 in phase 4 gives 15 + 25 = 40.
                                pollCount = (rawProgress / 4).toInt() + 25
                            }
                            5 -> {
                                pollCount = (rawProgress / 4).toInt() + 50
                            }
                        }

                        withContext(Dispatchers.Main) {
                            firmwareLazy.value.post(LoadSuccess(pollCount))
                        }
                        delay(1000L)
                    }
                    is LoadFailure -> {
                        withContext(Dispatchers.Main) {
                            firmwareLazy.value.post(result)
                        }
                        // A failed status read stops everything here, so neither the fill loop nor
                        // checkReboot runs.
                        return@launch
                    }
                }

                val manager = InitialManager.getInstance()
                result = manager.service.getUpdateStatus(manager.baseUrl, manager.sid)
            }

            // fill the progress automatically
            if (pollCount < 100) {
                delay(3000L)
                while (pollCount < 100) {
                    pollCount += 3
                    // Clamps the last step, so 99 + 3 = 102 becomes 100.
                    if (pollCount > 100) {
                        pollCount = 100
                    }

                    withContext(Dispatchers.Main) {
                        firmwareLazy.value.post(LoadSuccess(pollCount))
                    }

                    // There is no wait after reaching 100, so checkReboot starts right away.
                    if (pollCount < 100) {
                        delay(3000L)
                    }
                }
            }

            // Reached only after phase 6, with the bar at 100.
            checkReboot()
        }
    }
}
