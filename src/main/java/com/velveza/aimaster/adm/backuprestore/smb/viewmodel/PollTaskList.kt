/*
 * Refreshes the task list repeatedly. Each fetch either updates the list on the main dispatcher
 * or, on Failure, emits that failure to the repository and stops.
 */
package com.velveza.aimaster.adm.backuprestore.smb.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure

// Polls the task list once per second until the scope ends or a request fails.
internal suspend fun SmbBackupViewModel.pollTaskList(pollingScope: CoroutineScope) {
    // Checked before the first fetch, so an inactive scope sends no request.
    if (!pollingScope.isActive) return

    var result = actionLazy.value.getTaskList()
    while (true) {
        when (result) {
            is DataResult -> {
                withContext(Dispatchers.Main) {
                    updateTaskList(result)
                }
            }

            is Failure -> {
                repositoryLazy.value.emit(result)
                return
            }
        }

        delay(1000L)
        // pollingScope need not be the caller's own scope, so it is checked again after each
        // one-second wait before fetching.
        if (!pollingScope.isActive) return
        result = actionLazy.value.getTaskList()
    }
}
