package com.velveza.aimaster.adm.sotragemanager.volume.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure

// Refreshes the disk box list and the volume information every two seconds until a request fails.
internal suspend fun VolumeDetailViewModel.loadVolumeInformationRequest() {
    var diskBoxesResult = model.getDiskBoxList()

    while (true) {
        // A failed disk box fetch keeps the previous volume list and does not stop polling.
        if (diskBoxesResult is DataResult) {
            volumeList = diskBoxesResult.data.diskBoxList
        }

        val result = model.getVolumeInformation(retryCount)
        withContext(Dispatchers.Main) {
            _loadingFlow.value.h(result)
        }

        // Only a failed volume information request ends the loop.
        when (result) {
            is DataResult -> {
                volumeInformation = result.data
                delay(2000L)
                diskBoxesResult = model.getDiskBoxList()
            }
            is Failure -> {
                break
            }
        }
    }
}
