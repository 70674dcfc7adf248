/*
 * Destroys the volume through the model with the given password and posts the result to errorFlow
 * on the main thread.
 */
package com.velveza.aimaster.adm.sotragemanager.volume.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VolumeDetailViewModel.removeVolumeRequest(password: String) {
    val result = modelFlow.value.destroyVolume(retryCount, password)
    withContext(Dispatchers.Main) {
        errorFlow.value.value = result
    }
}
