package com.velveza.aimaster.adm.sotragemanager.volume.viewmodel

import com.velveza.aimaster.adm.sotragemanager.data.DiskBoxContent
import com.velveza.aimaster.adm.sotragemanager.data.EditMyArchiveSettings
import com.velveza.aimaster.adm.sotragemanager.data.MyArchiveInformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure

// The MyArchive detail screen's requests (the coroutine bodies MyArchiveDetailViewModel launches),
// written like the volume detail ones: each result is handed to its state on the main dispatcher.

private val MyArchiveDetailViewModel.model get() = MyArchiveDetailViewModel.getArchiveModel(this)

// Refreshes the disk box list and the MyArchive information every two seconds until a request fails.
internal suspend fun MyArchiveDetailViewModel.loadMyArchiveInformationRequest() {
    var diskBoxesResult = model.getDiskBoxList()
    while (true) {
        if (diskBoxesResult is DataResult) {
            archiveList = (diskBoxesResult.data as DiskBoxContent).diskBoxList
        }
        val result = model.getMyArchiveInformation(requestCount)
        withContext(Dispatchers.Main) {
            loadingFlow.value.value = result
        }
        when (result) {
            is DataResult -> {
                archiveInformation = result.data as MyArchiveInformation
                delay(2000L)
                diskBoxesResult = model.getDiskBoxList()
            }
            is Failure -> break
        }
    }
}

// A positive box id takes precedence; otherwise the box is ejected by name.
internal suspend fun MyArchiveDetailViewModel.ejectDiskBoxRequest(information: MyArchiveInformation, boxName: String) {
    val result = if (information.boxId > 0) model.ejectDiskBox(information.boxId) else model.ejectDiskBox(boxName)
    withContext(Dispatchers.Main) {
        missingArchiveFlow.value.value = result
    }
}

// The new alias is sent with the archive's current encryption settings; an encrypted archive also
// needs its password.
internal suspend fun MyArchiveDetailViewModel.editAliasRequest(alias: String, password: String?) {
    val information = archiveInformation
    val settings = EditMyArchiveSettings(
        aid = requestCount,
        alias = alias,
        automount = information?.automount ?: false,
        isEncrypt = information?.encrypted ?: false
    )
    val result = model.editMyArchive(settings, password ?: "")
    withContext(Dispatchers.Main) {
        aliasFlow.value.value = result
    }
}

internal suspend fun MyArchiveDetailViewModel.remountMyArchiveRequest(password: String?) {
    val result = model.remountMyArchive(requestCount, password ?: "")
    withContext(Dispatchers.Main) {
        successFlow.value.value = result
    }
}

internal suspend fun MyArchiveDetailViewModel.unmountMyArchiveRequest(password: String?) {
    val result = model.unmountMyArchive(requestCount, password ?: "")
    withContext(Dispatchers.Main) {
        unmountFlow.value.value = result
    }
}

internal suspend fun MyArchiveDetailViewModel.removeMyArchiveRequest(password: String) {
    val result = model.destroyMyArchive(requestCount, password)
    withContext(Dispatchers.Main) {
        errorFlow.value.value = result
    }
}
