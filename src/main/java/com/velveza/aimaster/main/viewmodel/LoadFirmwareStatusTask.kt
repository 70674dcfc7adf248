/*
 * Fetches the current firmware information and the new-firmware information at the same time in
 * the given scope, then publishes a single result to firmwareHolder on the main thread. If the
 * current-firmware load fails, that failure is published. Otherwise the new-firmware result
 * decides: its failure is published, or it is joined with the current version into a
 * NewFirmwareStatus.
 */
package com.velveza.aimaster.main.viewmodel

import com.velveza.aimaster.adm.settings.firmwareupdate.data.FirmwareInformation
import com.velveza.aimaster.adm.settings.firmwareupdate.data.NewFirmwareInformation
import com.velveza.aimaster.adm.settings.firmwareupdate.data.NewFirmwareStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure

internal suspend fun MainViewModel.loadFirmwareStatusTask(scope: CoroutineScope) {
    // Both loads start before either is awaited, so they run in parallel.
    val asyncCurrent = scope.async { firmwareUpdateModel.getNasFirmwareInformation() }
    val asyncNew = scope.async { firmwareUpdateModel.getNewFirmwareInformation() }
    // If this fails, asyncNew is never awaited here and its result is dropped.
    when (val current = asyncCurrent.await()) {
        is DataResult -> {
            val currentVersion = (current.data as FirmwareInformation).version
            when (val upNew = asyncNew.await()) {
                is DataResult -> {
                    val newFirmwareInfo = upNew.data as NewFirmwareInformation
                    // An update is there when releaseNotice (updateNotice) is not null or "". A missing
                    // newVersion shows as "--".
                    val data = NewFirmwareStatus(
                        currentVersion = currentVersion,
                        newVersion = newFirmwareInfo.newVersion ?: "--",
                        releaseNotice = newFirmwareInfo.updateNotice,
                        releaseNoteLink = newFirmwareInfo.releaseNoteLink,
                        status = newFirmwareInfo.status,
                    )

                    // The holder is updated only on the main dispatcher.
                    withContext(Dispatchers.Main) {
                        firmwareHolder.update(DataResult(data))
                    }
                }
                is Failure -> {
                    withContext(Dispatchers.Main) {
                        firmwareHolder.update(upNew)
                    }
                }
            }

        }
        is Failure -> {
            withContext(Dispatchers.Main) {
                firmwareHolder.update(current)
            }
        }
    }
}
