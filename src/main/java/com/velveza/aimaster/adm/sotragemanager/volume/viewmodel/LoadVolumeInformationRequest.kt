/*
 * Polls the model in a loop, keeping the latest disk box list and volume information on the view
 * model and pushing each volume result to loadingFlow.
 */
package com.velveza.aimaster.adm.sotragemanager.volume.viewmodel

import com.velveza.aimaster.adm.sotragemanager.data.DiskBoxContent
import com.velveza.aimaster.adm.sotragemanager.data.VolumeInformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure

// Refreshes the disk box list and the volume information every two seconds until a request fails.
internal suspend fun VolumeDetailViewModel.loadVolumeInformationRequest() {
    var diskBoxesResult = modelFlow.value.getDiskBoxList()

    while (true) {
        // A failed disk box fetch is skipped, so the previous volumeList stays in place.
        if (diskBoxesResult is DataResult) {
            volumeList = (diskBoxesResult.data as DiskBoxContent).diskBoxList
        }

        val result = modelFlow.value.getVolumeInformation(retryCount)
        // Every result, failures included, reaches loadingFlow before the loop decides whether to
        // continue.
        withContext(Dispatchers.Main) {
            loadingFlow.value.value = result
        }

        when (result) {
            is DataResult -> {
                volumeInformation = result.data as VolumeInformation
                delay(2000L)
                diskBoxesResult = modelFlow.value.getDiskBoxList()
            }
            is Failure -> {
                break
            }
        }
    }
}
