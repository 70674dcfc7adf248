/*
 * Runs NAS shutdown, NAS suspend and firmware live update as suspend extensions on MainViewModel,
 * each calling a model and then switching to Dispatchers.Main to publish the result. Shutdown and
 * suspend first query the non-stop operation when checkFirmwareVersion returns true. A value other
 * than "none" diverts to a warning, and a failed query is published and ends the call.
 */
package com.velveza.aimaster.main.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure
import unnamed.ViewModelProviderHelper.showError

/**
 * Passing force as true skips the non-stop query and shuts down directly.
 */
suspend fun MainViewModel.shutdownNas(force: Boolean) {
    if (!force && MainViewModel.checkFirmwareVersion(this)) {
        // A running non-stop operation has to be confirmed by the user before shutting down
        val result = appModel.getNonstopOperation()
        when (result) {
            is DataResult -> {
                // Only the exact string "none" lets shutdown proceed; anything else shows the RAID
                // warning and returns.
                if (result.data != "none") {
                    withContext(Dispatchers.Main) { shutdownRaidWarning() }
                    return
                }
            }
            is Failure -> {
                withContext(Dispatchers.Main) { shutdownNasResultPost(result) }
                return
            }
        }
    }
    val result = appModel.shutdownNas()
    withContext(Dispatchers.Main) { shutdownNasPostResult(result) }
}

suspend fun MainViewModel.suspendNas() {
    if (MainViewModel.checkFirmwareVersion(this)) {
        // A running non-stop operation has to be confirmed by the user before suspending
        val result = appModel.getNonstopOperation()
        when (result) {
            is DataResult -> {
                if (result.data != "none") {
                    withContext(Dispatchers.Main) {
                        // Code 9316 is posted to suspendHolder, so suspend observers get the
                        // reshaping block as an error.
                        showError(9316, "RAID is reshaping, need to check user intent!", suspendHolder)
                    }
                    return
                }
            }
            is Failure -> {
                withContext(Dispatchers.Main) { suspendHolder.update(result) }
                return
            }
        }
    }
    val result = appModel.suspendNas()
    withContext(Dispatchers.Main) { suspendHolder.update(result) }
}

suspend fun MainViewModel.updateNow(forceUpdate: Boolean) {
    val result = firmwareUpdateModel.liveUpdateFirmware(forceUpdate)
    withContext(Dispatchers.Main) { updateState.update(result) }
}
