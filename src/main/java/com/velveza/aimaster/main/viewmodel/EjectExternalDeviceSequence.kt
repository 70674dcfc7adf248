/*
 * Ejects an external device by alias and, on success, publishes the cached device list with that
 * device removed. It then posts the eject result to nasStatus and reloads the list.
 */
package com.velveza.aimaster.main.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DataResult

internal suspend fun MainViewModel.ejectExternalDeviceSequence(alias: String) {
	val ejectResult = appModel.ejectExternalDevice(alias)
	// On success, publish the device list without the ejected device
	if (ejectResult is DataResult) {
		// If no cached device has this alias, no trimmed list is published.
		externalDevices?.find { it.alias == alias }?.let { device ->
			val newList = externalDevices?.toMutableList()
			newList?.remove(device)
			if (newList != null) {
				val listResult = DataResult(newList)
				withContext(Dispatchers.Main) {
					deviceListHolder.update(listResult)
				}
			}
		}
	}

	withContext(Dispatchers.Main) {
		nasStatus.update(ejectResult)
	}

	// The reload runs whether or not the eject succeeded.
	loadExternalDeviceList()
}
