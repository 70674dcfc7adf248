/*
 * Loads the external device list, stores its devices in externalDevices and publishes them to
 * deviceListHolder on the main thread, repeating until the scope is cancelled.
 */
package com.velveza.aimaster.main.viewmodel

import com.velveza.aimaster.main.data.ExternalDeviceListContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure

// Polls the external device list every two seconds while the scope stays active.
internal suspend fun MainViewModel.loadExternalDeviceListLoop(scope: CoroutineScope) {
    // Returns before any load if the scope is already cancelled.
    if (!scope.isActive) return

    var result = appModel.loadExternalDeviceList()
    while (true) {
        val deviceResult = when (result) {
            is DataResult -> {
                externalDevices = (result.data as ExternalDeviceListContent).devices
                // Only the device list is wrapped, and a Failure passes through unchanged, leaving
                // externalDevices as before.
                DataResult((result.data as ExternalDeviceListContent).devices)
            }
            is Failure -> result
        }

        withContext(Dispatchers.Main) {
            deviceListHolder.update(deviceResult)
        }

        delay(2000L)
        // The scope is checked again after each pause.
        if (!scope.isActive) return

        result = appModel.loadExternalDeviceList()
    }
}
