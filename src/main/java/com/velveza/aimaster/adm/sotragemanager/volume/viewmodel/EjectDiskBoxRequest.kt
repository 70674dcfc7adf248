package com.velveza.aimaster.adm.sotragemanager.volume.viewmodel

import com.velveza.aimaster.adm.sotragemanager.data.VolumeInformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VolumeDetailViewModel.ejectDiskBoxRequest(information: VolumeInformation, boxName: String) {
    // A positive box id takes precedence; otherwise the box is ejected by name.
    val result = if (information.boxId > 0) {
        model.ejectDiskBox(information.boxId)
    } else {
        model.ejectDiskBox(boxName)
    }

    // The result is passed on on the main dispatcher.
    withContext(Dispatchers.Main) {
        _missingVolumeFlow.value.h(result)
    }
}
