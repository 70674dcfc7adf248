/*
 * Creates a folder through errorLazy, turning a null parent path or name into an empty string,
 * then posts the result to resultLazy on the main dispatcher.
 */
package com.velveza.aimaster.adm.usbbackup.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OneTouchBackupPickerViewModel.runCreateFolder(parentPath: String?, newFolderName: String?) {
    val result = errorLazy.value.createFolder(parentPath ?: "", newFolderName ?: "")
    withContext(Dispatchers.Main) { resultLazy.value.postValue(result) }
}
