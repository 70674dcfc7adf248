/*
 * Starts a task by id, then passes the result to reportStartResult on Dispatchers.Main.
 */
package com.velveza.aimaster.adm.backuprestore.smb.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SmbBackupViewModel.startTaskWork(taskId: String) {
    val startResult = actionLazy.value.startTask(taskId)
    withContext(Dispatchers.Main) {
        reportStartResult(startResult)
    }
}
