/*
 * Marks the current major firmware version as kept, then reloads firmware status so it reflects
 * that.
 */
package com.velveza.aimaster.main.viewmodel

internal suspend fun MainViewModel.setFirmwareKeepMajorVersionWork() {
    firmwareUpdateModel.setKeepCurrentMajorVersionStatus(true)
    loadFirmwareStatus()
}
