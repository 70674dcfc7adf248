/*
 * Runs a manual packet capture screen. A polling coroutine fetches the volume state, the date
 * format and the capture status every few seconds, then publishes the running flag and interval
 * through LiveData. When it sees a new manual run, it starts a one-second countdown. Start, stop
 * and download run on the IO dispatcher, post their results on the main thread and restart polling
 * so the screen picks up the new state. The poll and the countdown share captureStatus, statusText
 * and timerJob as plain mutable fields.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel
import com.velveza.aimaster.adm.defender.adm500.packet.data.CaptureStatus
import com.velveza.aimaster.adm.defender.adm500.packet.data.ManualPacketInformation
import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketInformationListContent
import com.velveza.aimaster.adm.defender.adm500.packet.model.ManualCaptureModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.ApiResult
import unnamed.AppViewModel
import unnamed.DataResult
import unnamed.Failure

class ManualPacketCaptureViewModel : AppViewModel() {
    /** Seconds per step of the interval spinner: 1 (10-60 s) or 60 (1-30 min), from the NAS's last interval. */
    var intervalUnit = 1
    /** The countdown text of a running manual capture. */
    val logger = MutableStateFlow("")
    /** Whether a manual capture runs (from each status poll). */
    val statusLive = MutableLiveData<Boolean>()
    /** Result of stopping a manual capture. */
    val configLive = MutableLiveData<ApiResult>()
    /** The NAS's manual capture length in seconds. */
    val timeLive = MutableLiveData<Int>()
    /** Results of start and download. */
    val modelLive = MutableLiveData<ApiResult>()
    val model by lazy { AdmDefenderModel() }
    private val manualCapture by lazy { ManualCaptureModel() }
    private var capturing = false
    /** The NAS's date format, time format and GMT offset (for a capture's file name). */
    private var captureParams: Triple<Int, Int, Int>? = null
    /**
     * The latest status from a successful poll, read by the countdown when it starts.
     */
    private var captureStatus: CaptureStatus? = null
    /**
     * Start and system timestamps of the run the countdown was built for, as concatenated strings;
     * empty when no manual run is seen.
     */
    private var statusText = ""
    private var timerJob: Job? = null
    private var captureJob: Job? = null

    /**
     * Formats in UTC so the device offset does not shift minutes, e.g. 125000 ms gives "02:05";
     * zero or negative gives "00:00".
     */
    private fun formatDuration(millis: Long): String {
        if (millis <= 0) return "00:00"
        return SimpleDateFormat("mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))
    }

    /** Keeps at most one status poll running (every 5 s). */
    fun restartStatusPolling() {
        // Cancelling the old job before launching keeps a single loop.
        captureJob?.cancel()
        captureJob = getCaptureStatus(5000)
    }

    private suspend fun isAutoCaptureEnabled(): Boolean {
        val result = model.getGlobalConfig()
        return result is DataResult && (result.data as com.velveza.aimaster.adm.defender.adm500.data.GlobalConfig).autoCaptureEnabled
    }

    /**
     * Succeeds with Unit when auto capture is disabled. Otherwise it fails with 9311 if auto
     * capture is running or 9312 if it is only enabled, and a failed status fetch is returned
     * unchanged.
     */
    private suspend fun checkAutoCaptureRunning(): ApiResult {
        if (!isAutoCaptureEnabled()) return DataResult(Unit)
        val result = model.getCaptureStatus()
        return if (result is DataResult) {
            if ((result.data as CaptureStatus).autoCaptureRunning) Failure(9311, "Auto capture is running, should disable first")
            else Failure(9312, "Auto capture not running but enabled, will be suspended")
        } else result
    }

    private fun deployCountdownTimer(): Job = viewModelScope.launch(Dispatchers.IO) {
        captureStatus?.let { status ->
            statusText = status.manualCaptureTimestamp.toString() + status.admSystemTimestamp.toString()
            // Remaining seconds, e.g. interval 300, system time 1000 and start 880 give 120
            // elapsed and 180 left, shown as "03:00".
            var nowSec = status.admSystemTimestamp - status.manualCaptureTimestamp
            var remainTime = status.manualCaptureInterval - nowSec


            if (remainTime > 0) {
                withContext(Dispatchers.Main) {
                    logger.value = formatDuration(remainTime * 1000)
                }
            }

            while (remainTime > 0) {
                // A cancelled countdown resets the text to 00:00 and restarts polling before
                // leaving the loop.
                if (!isActive) {
                    withContext(Dispatchers.Main) {
                        logger.value = formatDuration(0)
                        restartStatusPolling()
                    }
                    break
                }
                // XXX: No accuracy
                delay(1000L)
                remainTime--
                withContext(Dispatchers.Main) {
                    logger.value = formatDuration(remainTime * 1000)
                }
            }
            // Once the countdown ends, polling restarts so the stopped state is fetched.
            withContext(Dispatchers.Main) {
                restartStatusPolling()
            }
        }
    }

    fun disableCapture() {
        viewModelScope.launch(Dispatchers.IO) {
            manualCapture.disableManualCapture().let { result ->
                withContext(Dispatchers.Main) {
                    // Polling restarts before the result is published so the running flag updates.
                    restartStatusPolling()
                    configLive.value = result
                }
            }
        }
    }

    fun download(
        list: List<ManualPacketInformation>,
        type: String,
        callback: ((ManualPacketInformation, Int) -> Unit)?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The progress callback runs on the IO thread for each item; only the final result is
            // posted on the main thread.
            val result = manualCapture.downloadPacketInformation(
                application!!,
                list,
                type,
                "Manual Packet Information"
            ) { information, progress ->
                callback?.invoke(information, progress)
            }
            withContext(Dispatchers.Main) {
                modelLive.value = result
            }
        }
    }

    fun getCaptureStatus(pollingDelay: Long): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            while (isActive) {
                model.getPacketInformationList(0, 1).let {
                    // True only when the list fetch succeeds and reports a full volume.
                    capturing = (it is DataResult) && (it.data as PacketInformationListContent).isVolumeFull()
                }
                model.getDataAndTimeFormat().let {
                    if (it is DataResult) {
                        // The cast is unchecked, and a failed fetch keeps the previous value.
                        captureParams = it.data as Triple<Int, Int, Int>
                    }
                }
                model.getCaptureStatus().let {
                    if (it is DataResult) {
                        captureStatus = it.data as CaptureStatus
                        // Start timer
                        if (captureStatus?.manualCaptureRunning == true) {
                            // Built the same way as statusText, so the timer restarts only when a
                            // different run, with new timestamps, is reported.
                            val key =
                                captureStatus?.manualCaptureTimestamp.toString() + captureStatus?.admSystemTimestamp.toString()
                            if (statusText != key) {
                                timerJob?.cancel()
                                timerJob = deployCountdownTimer()
                            }
                        } else {
                            // Clearing the key means a later run always gets a fresh timer.
                            statusText = ""
                            timerJob?.cancel()
                            timerJob = null
                        }
                    }
                    // The UI is updated only after a successful status fetch.
                    withContext(Dispatchers.Main) {
                        (it as? DataResult)?.let { _ ->
                            val seconds = captureStatus!!.manualCaptureInterval
                            if (seconds > 0) {
                                // E.g. 1800 s gives a unit of 60 (30 min), while 90 s gives 1
                                // since it is not a whole minute.
                                intervalUnit = if (seconds >= 60 && seconds % 60 == 0) 60 else 1
                                timeLive.value = seconds
                            }
                            statusLive.value = captureStatus!!.manualCaptureRunning
                        }
                    }
                }
                delay(pollingDelay)
            }
        }
    }

    fun startCapture(force: Boolean, seconds: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Passing force skips the auto capture check.
            if (!force) {
                checkAutoCaptureRunning().let { result ->
                    if (result is Failure) {
                        withContext(Dispatchers.Main) {
                            modelLive.value = result
                        }
                        // Any failure from the check is reported, and capture is not enabled.
                        return@launch
                    }
                }
            }
            manualCapture.enableManualCapture(seconds).let { result ->
                withContext(Dispatchers.Main) {
                    modelLive.value = result
                    // Restarting the poll lets it see the new run and start the countdown.
                    restartStatusPolling()
                }
            }
        }
    }
}
