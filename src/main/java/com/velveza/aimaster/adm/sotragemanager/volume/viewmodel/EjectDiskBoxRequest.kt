/*
 * Asks the model to eject a disk box and posts the result to missingVolumeFlow on the main thread.
 */
package com.velveza.aimaster.adm.sotragemanager.volume.viewmodel

import com.velveza.aimaster.adm.sotragemanager.data.VolumeInformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VolumeDetailViewModel.ejectDiskBoxRequest(information: VolumeInformation, boxName: String) {
    // A boxId of zero or below counts as unset, so the box name is used instead.
    val result = if (information.boxId > 0) {
        modelFlow.value.ejectDiskBox(information.boxId)
    } else {
        modelFlow.value.ejectDiskBox(boxName)
    }

    withContext(Dispatchers.Main) {
        missingVolumeFlow.value.value = result
    }
}
