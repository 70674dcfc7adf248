package com.velveza.aimaster.main.viewmodel

import com.velveza.aimaster.adm.settings.firmwareupdate.data.NewFirmwareStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure

internal suspend fun MainViewModel.loadFirmwareStatusTask(scope: CoroutineScope) {
    // Both requests start before either is awaited, so they run concurrently.
    val asyncCurrent = scope.async { firmwareUpdateModel.getNasFirmwareInformation() }
    val asyncNew = scope.async { firmwareUpdateModel.getNewFirmwareInformation() }
    // A failure of the current-version request is published alone, whatever the new-version
    // request returns.
    when (val current = asyncCurrent.await()) {
        is DataResult -> {
            val currentVersion = current.data.version
            when (val upNew = asyncNew.await()) {
                is DataResult -> {
                    val newFirmwareInfo = upNew.data
                    // hasUpdate depends only on updateNotice: null or "" gives false. A missing
                    // newVersion shows as "--".
                    val data = NewFirmwareStatus(
                        currentVersion = currentVersion,
                        newVersion = newFirmwareInfo.newVersion ?: "--",
                        hasUpdate = !newFirmwareInfo.updateNotice.isNullOrEmpty(),
                        updateNotice = newFirmwareInfo.updateNotice,
                        releaseNoteLink = newFirmwareInfo.releaseNoteLink,
                        status = newFirmwareInfo.status,
                    )

                    withContext(Dispatchers.Main) {
                        firmwareStatusHolder.publish(DataResult(data))
                    }
                }
                is Failure -> {
                    withContext(Dispatchers.Main) {
                        firmwareStatusHolder.publish(upNew)
                    }
                }
            }

        }
        is Failure -> {
            withContext(Dispatchers.Main) {
                firmwareStatusHolder.publish(current)
            }
        }
    }
}
