/*
 * Aborts a task by id, then passes the result to reportAbortResult.
 */
package com.velveza.aimaster.adm.backuprestore.smb.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SmbBackupViewModel.abortTaskWork(taskId: String) {
    val abortResult = actionLazy.value.abortTask(taskId)
    // Reporting switches to Dispatchers.Main, so setValue runs on the main thread.
    withContext(Dispatchers.Main) {
        reportAbortResult(abortResult)
    }
}
