/*
 * Drives a firmware update during initial setup and reports each stage through four lazily created
 * LiveData, always setting them on the main thread. Starting the update posts to progressLiveData,
 * and polling the update status feeds a percentage into firmwareLiveData. Once phase 6 arrives,
 * the percentage is filled up to 100 and the NAS is pinged until it answers after reboot, with the
 * outcome posted to statusLiveData. The pollCount field is shared between the phase mapping and
 * the fill-up. The pollingJob field lets a successful cancel stop the polling.
 */
package com.velveza.aimaster.initial.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.initial.data.FirmwareUpdateStatus
import com.velveza.aimaster.initial.model.InitialManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure

class InitialFirmwareUpdateViewModel : ViewModel() {

    /**
     * Each LiveData is created only on first access, and the public getter beside it hands out
     * that same instance.
     */
    private val firmwareLazy = lazy { MutableLiveData<ApiResult>() }
    val firmwareLiveData
        get() = firmwareLazy.value

    private val statusLazy = lazy { MutableLiveData<ApiResult>() }
    val statusLiveData
        get() = statusLazy.value

    private val imageLazy = lazy { MutableLiveData<ApiResult>() }
    val imageLiveData
        get() = imageLazy.value

    private val progressLazy = lazy { MutableLiveData<ApiResult>() }
    val progressLiveData
        get() = progressLazy.value

    /**
     * Holds the last percentage shown, from 0 to 100. The fill-up continues from whatever value
     * the phase mapping left here.
     */
    private var pollCount: Int = 0

    /**
     * Replaced each time polling starts, so a cancel only reaches the most recent polling
     * coroutine.
     */
    private var pollingJob: Job? = null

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
            val result = initialManager.getService().cancelFirmwareUpdate(
                initialManager.baseUrl, initialManager.sid
            )
            // A refused cancel (too late) leaves the update, and its polling, running.
            if (result is DataResult) pollingJob?.cancel()

            withContext(Dispatchers.Main) {
                // The cancel outcome is posted to imageLiveData whether it succeeded or failed.
                imageLazy.value.setValue(result)
            }
        }
    }

    /**
     * Only asks the NAS to flash the uploaded image. Progress tracking is started separately
     * through updateFirmwareProgressInitially.
     */
    fun startFirmwareUpdateByCurrentImage() {
        viewModelScope.launch {
            val initialManager = InitialManager.getInstance()
            val result = initialManager.getService().updateFirmwareByUploadedImage(
                initialManager.baseUrl, initialManager.sid
            )

            withContext(Dispatchers.Main) {
                progressLazy.value.setValue(result)
            }
        }
    }

    private fun checkReboot() {
        viewModelScope.launch(Dispatchers.IO) {
            // ping every 3 seconds until the NAS answers or reports one of the final statuses
            val initialManager = InitialManager.getInstance()
            var result = initialManager.checkNasStatus()

            loop@ while (true) {
                when (result) {
                    is DataResult -> {
                        withContext(Dispatchers.Main) {
                            statusLazy.value.setValue(result)
                        }
                        break@loop
                    }
                    else -> {
                        val statusResetInit = 9501
                        val httpdNotReady = 9502
                        val sysInit = 9505
                        val masterDiskFull = 9506
                        val listenSocketFailed = 9507

                        // Only these five failure codes end the loop. Any other failure code, or a
                        // result that is not a Failure (the safe cast gives null, which is never
                        // in the set), waits 3 seconds and asks again.
                        if ((result as? Failure)?.code in
                            setOf(
                                statusResetInit, httpdNotReady, sysInit, masterDiskFull, listenSocketFailed
                            )
                        ) {
                            withContext(Dispatchers.Main) {
                                statusLazy.value.setValue(result)
                            }
                            break@loop
                        } else {
                            delay(3000L)
                        }
                    }
                }

                // Reached only after the 3 second delay, because both stopping branches break out
                // first.
                result = InitialManager.getInstance().checkNasStatus()
            }
        }
    }

    private fun pollingUpdateStatus() {
        pollingJob = viewModelScope.launch {
            val initialManager = InitialManager.getInstance()
            var result = initialManager.getService().getFirmwareUpdateStatus(
                initialManager.baseUrl, initialManager.sid
            )

            loop@ while (true) {
                when (result) {
                    is DataResult -> {
                        // Progress is divided by 4 and truncated. For example, phase 4 with
                        // progress 60 gives 15 + 25 = 40.
                        val rawProgress = (result.data as FirmwareUpdateStatus).progress
                        val phase = (result.data as FirmwareUpdateStatus).phase

                        // Phase 6 leaves the loop without posting, so the fill-up below takes over
                        // from the current pollCount.
                        if (phase == 6) {
                            break@loop
                        }

                        // phases 2, 4 and 5 each take a quarter of the progress bar
                        when (phase) {
                            2 -> {
                                // Phases other than 2, 4 and 5 leave pollCount unchanged, and the
                                // previous value is posted again.
                                pollCount = (rawProgress / 4).toInt()
                            }
                            4 -> {
                                pollCount = (rawProgress / 4).toInt() + 25
                            }
                            5 -> {
                                pollCount = (rawProgress / 4).toInt() + 50
                            }
                        }

                        withContext(Dispatchers.Main) {
                            firmwareLazy.value.setValue(DataResult(pollCount))
                        }
                        delay(1000L)
                    }
                    else -> {
                        withContext(Dispatchers.Main) {
                            firmwareLazy.value.setValue(result)
                        }
                        // A failed status query ends the coroutine here, so neither the fill-up
                        // nor the reboot check runs.
                        return@launch
                    }
                }

                val manager = InitialManager.getInstance()
                result = manager.getService().getFirmwareUpdateStatus(manager.baseUrl, manager.sid)
            }

            // fill the progress automatically
            if (pollCount < 100) {
                delay(3000L)
                while (pollCount < 100) {
                    // Starting from 75, the values go 78, 81 … 99, then 102 is clamped to 100.
                    // That is nine posts in about 27 seconds, counting the first 3 second wait.
                    pollCount += 3
                    if (pollCount > 100) {
                        pollCount = 100
                    }

                    withContext(Dispatchers.Main) {
                        firmwareLazy.value.setValue(DataResult(pollCount))
                    }

                    // No wait after reaching 100, so the reboot check starts at once.
                    if (pollCount < 100) {
                        delay(3000L)
                    }
                }
            }

            // The reboot check runs in its own viewModelScope coroutine, so cancelling pollingJob
            // from here on does not stop it.
            checkReboot()
        }
    }
}
