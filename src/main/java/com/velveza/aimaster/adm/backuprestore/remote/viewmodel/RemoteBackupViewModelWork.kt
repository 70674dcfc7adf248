package com.velveza.aimaster.adm.backuprestore.remote.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure

// The coroutine bodies RemoteBackupViewModel launches on the IO dispatcher; results are handed
// over on the main thread.

/**
 * Loads the task list once a second while [scope] is active. A list goes to taskList; a failure
 * goes to the repository flow and ends the poll.
 */
internal suspend fun RemoteBackupViewModel.pollTaskList(scope: CoroutineScope) {
    while (scope.isActive) {
        when (val result = uiStateLazy.value.getTaskList()) {
            is DataResult -> withContext(Dispatchers.Main) { taskList.setValue(result.data) }
            is Failure -> {
                withContext(Dispatchers.Main) { repository.emit(result) }
                return
            }
        }
        delay(1000L)
    }
}

internal suspend fun RemoteBackupViewModel.loadErrorLog(taskId: String) {
    val result = uiStateLazy.value.getErrorLog(taskId)
    withContext(Dispatchers.Main) { errorLog.setValue(result) }
}

internal suspend fun RemoteBackupViewModel.runStartTask(taskId: String) {
    val result = uiStateLazy.value.startTask(taskId)
    withContext(Dispatchers.Main) { status.setValue(result) }
}

internal suspend fun RemoteBackupViewModel.runStopTask(taskId: String) {
    val result = uiStateLazy.value.stopTask(taskId)
    withContext(Dispatchers.Main) { status.setValue(result) }
}
