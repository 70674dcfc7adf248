package com.velveza.aimaster.adm.backuprestore.internal.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Refreshes the task list for as long as [scope] is active, waiting one second between fetches.
 */
internal suspend fun InternalBackupViewModel.pollTaskList(scope: CoroutineScope) {
    // The condition is checked only before each fetch, so the loop exits once scope is no longer
    // active.
    while (scope.isActive) {
        val resource = loadingLazy.value.getTaskList()
        withContext(Dispatchers.Main) {
            taskListLazy.value.emit(resource)
        }
        delay(1000L)
    }
}
