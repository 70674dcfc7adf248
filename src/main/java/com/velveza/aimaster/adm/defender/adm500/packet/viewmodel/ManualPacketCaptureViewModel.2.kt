/*
 * Holds the state of a manual packet capture screen and runs its work in coroutines on the IO
 * dispatcher inside viewModelScope. The public calls startCapture, disableCapture and download
 * each launch a coroutine, and the status poll and download keep their Job so that a new request
 * cancels the earlier one. createPacketInformation joins the stored capture status and parameters
 * into a ManualPacketInformation. checkAutoCaptureRunning reads the global config and capture
 * status through AdmDefenderModel to report whether automatic capture stands in the way of a
 * manual one.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel
import com.velveza.aimaster.adm.defender.adm500.packet.data.CaptureStatus
import com.velveza.aimaster.adm.defender.adm500.packet.data.ManualPacketInformation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AppViewModel
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.DownloadCallback
import unnamed.Failure
import unnamed.pb3
import unnamed.qc3

class ManualPacketCaptureViewModel(application: Application) :
    AppViewModel(application) {
    private val settings by lazy { pb3<Any>() }
    // Eagerly resolved public handles to the lazily created holders
    val settingsData = settings
    private var capturing = false
    private var captureParams: Triple<String, String, String>? = null
    private var captureStatus: CaptureStatus? = null
    private val status by lazy { pb3<Any>() }
    val statusData = status
    private val config by lazy { pb3<Any>() }
    val configData = config
    private val time by lazy { pb3<Any>() }
    val timeData = time
    private val logger by lazy { qc3<Any>() }
    val loggerData = logger
    val model by lazy { AdmDefenderModel() }
    private val autoCapture by lazy { pb3<Any>() }
    private var timerJob: Job? = null
    private var captureJob: Job? = null
    private var downloadJob: Job? = null
    private var refreshIntervalSeconds = 60
    private var timeoutSeconds = 60
    private var captureText = ""
    /**
     * Any result other than DataResult, such as a failed config read, counts as disabled.
     */
    private suspend fun isAutoCaptureEnabled(): Boolean {
        val result = model.getGlobalConfig()
        return if (result is DataResult) {
            result.data.autoCaptureEnabled
        } else {
            false
        }
    }

    /**
     * The date is formatted in UTC so the device time zone adds no offset, giving 125000 ms as
     * "02:05". Only the minute and second fields are printed, so 3725000 ms also gives "02:05".
     */
    private fun formatDuration(millis: Long): String {
        if (millis <= 0) return "00:00"
        val date = Date()
        date.time = millis
        val sdf = SimpleDateFormat("mm:ss", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(date)
    }

    /**
     * Cancelling the stored job first stops any earlier poll before the new one starts with 5000.
     */
    private fun getCaptureStatus() {
        captureJob?.cancel()
        captureJob = viewModelScope.launch(Dispatchers.IO) {
            pollCaptureStatus(5000)
        }
    }

    /**
     * Both fields are copied to locals so the null checks and the later use see the same values.
     * The result is null until both a capture status and capture parameters have been stored.
     */
    fun createPacketInformation(): ManualPacketInformation? {
        val status = this.captureStatus
        val params = this.captureParams
        return if (status != null && params != null) {
            val packetInfo = ManualPacketInformation()
            packetInfo.initial(status, params)
            packetInfo
        } else {
            null
        }
    }

    fun disableCapture() {
        viewModelScope.launch(Dispatchers.IO) {
            disableCaptureSuspend()
        }
    }

    /**
     * The single packet is wrapped in a one-element list, and any download still running is
     * cancelled first.
     */
    fun download(packetInfo: ManualPacketInformation, volumeId: String, callback: DownloadCallback) {
        val packetInformationList = listOf(packetInfo)
        downloadJob?.cancel()
        downloadJob = viewModelScope.launch(Dispatchers.IO) {
            downloadPackets(packetInformationList, volumeId, callback)
        }
    }

    /**
     * The launched job is not stored, so it ends only when viewModelScope is cancelled.
     */
    fun startCapture(enableDriver: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            startCaptureSuspend(enableDriver)
        }
    }
    /**
     * When auto capture is disabled this returns DataResult(Unit). When it is enabled and running
     * it returns Failure 9311, and when it is enabled but not running it returns Failure 9312. A
     * failed status read is passed back unchanged.
     */
    private suspend fun checkAutoCaptureRunning(): ApiResult<*> {
        if (!isAutoCaptureEnabled()) {
            return DataResult(Unit)
        }
        val result = model.getCaptureStatus()
        if (result is DataResult) {
            if (result.data.autoCaptureRunning) {
                return Failure(9311, "Auto capture is running, should disable first")
            } else {
                return Failure(9312, "Auto capture not running but enabled, will be suspended")
            }
        } else {
            return result
        }
    }

}
