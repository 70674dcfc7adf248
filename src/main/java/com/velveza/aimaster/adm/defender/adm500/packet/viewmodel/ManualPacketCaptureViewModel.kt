package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel

import androidx.lifecycle.viewModelScope

import com.velveza.aimaster.adm.defender.adm500.packet.data.ManualPacketInformation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ManualPacketCaptureViewModel : AppViewModel() {

    private fun deployCountdownTimer(): Job = viewModelScope.launch(Dispatchers.IO) {
        captureStatus?.let { status ->
            statusText = status.manualCaptureTimestamp.toString() + status.admSystemTimestamp.toString()
            var nowSec = status.admSystemTimestamp - status.manualCaptureTimestamp
            // Example: interval 300, system time 1000, capture time 900 gives 100 elapsed and 200
            // left.
            var remainTime = status.manualCaptureInterval - nowSec


            // Shows the time left at once instead of after the first one-second delay.
            if (remainTime > 0) {
                withContext(Dispatchers.Main) {
                    logger.value = formatDuration(remainTime * 1000)
                }
            }

            while (remainTime > 0) {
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
            // Once the countdown ends, polling restarts to pick up the new capture state.
            withContext(Dispatchers.Main) {
                restartStatusPolling()
            }
        }
    }

    fun disableCapture() {
        viewModelScope.launch(Dispatchers.IO) {
            autoCapture.disableCapture().let { result ->
                withContext(Dispatchers.Main) {
                    restartStatusPolling()
                    config.h(result)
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
            val result = autoCapture.download(
                requireApplication(),
                list,
                type,
                "Manual Packet Information"
            ) { information, progress ->
                withContext(Dispatchers.Main) {
                    callback?.invoke(information, progress)
                }
            }
            withContext(Dispatchers.Main) {
                time.h(result)
            }
        }
    }

    fun getCaptureStatus(pollingDelay: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs until viewModelScope is cancelled; each call starts another loop.
            while (isActive) {
                model.getPacketInformationList(0, 1).let {
                    // Stays false when loading fails.
                    capturing = (it is LoadSuccess) && it.data.isVolumeFull()
                }
                model.getCaptureParams().let {
                    if (it is LoadSuccess) {
                        captureParams = it.data
                    }
                }
                model.getCaptureStatus().let {
                    if (it is LoadSuccess) {
                        captureStatus = it.data
                        // Start timer
                        if (captureStatus?.manualCaptureRunning == true) {
                            // The key ties a countdown to one capture start; later polls that
                            // report the same pair leave the running timer alone instead of
                            // restarting it.
                            val key =
                                captureStatus?.manualCaptureTimestamp.toString() + captureStatus?.admSystemTimestamp.toString()
                            if (statusText != key) {
                                timerJob?.cancel()
                                timerJob = deployCountdownTimer()
                            }
                        } else {
                            // Clearing the key means the next running status always starts a new
                            // timer, even with unchanged timestamps.
                            statusText = ""
                            timerJob?.cancel()
                            timerJob = null
                        }
                    }
                    // Failures are forwarded too, not only successful loads.
                    withContext(Dispatchers.Main) {
                        settings.h(it)
                    }
                }
                delay(pollingDelay)
            }
        }
    }

    fun startCapture(force: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Unless forced, a failed check is reported and capture is not started.
            if (!force) {
                checkAutoCaptureRunning().let { result ->
                    if (result is LoadFailure) {
                        withContext(Dispatchers.Main) {
                            status.h(result)
                        }
                        return@launch
                    }
                }
            }
            autoCapture.startCapture(refreshIntervalSeconds).let { result ->
                withContext(Dispatchers.Main) {
                    status.h(result)
                }
            }
        }
    }
}
