/*
 * Fetches the listing for a path through errorLazy and posts it to folderListLazy on the main
 * dispatcher. A DataResult is narrowed to its "dir" entries and rewrapped in LoadSuccess; a
 * Failure is posted unchanged.
 */
package com.velveza.aimaster.adm.usbbackup.viewmodel

import com.velveza.aimaster.adm.usbbackup.bean.ListContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure
import unnamed.LoadSuccess

suspend fun OneTouchBackupPickerViewModel.runLoadList(path: String?) {
    // A null path is passed on as an empty string.
    val result = errorLazy.value.getTargetFolderList(path ?: "")
    when (result) {
        is DataResult -> {
            // Only directories can be picked as a backup target
            val folderOnlyList = (result.data as ListContent).data.filter { it.type == "dir" }
            withContext(Dispatchers.Main) {
                folderListLazy.value.postValue(LoadSuccess(folderOnlyList))
            }
        }
        is Failure -> {
            withContext(Dispatchers.Main) { folderListLazy.value.postValue(result) }
        }
    }
}
