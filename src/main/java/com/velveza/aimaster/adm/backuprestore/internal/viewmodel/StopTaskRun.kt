/*
 * Requests a stop for one task and publishes the returned resource unchanged to taskActionLazy on
 * the main dispatcher.
 */
package com.velveza.aimaster.adm.backuprestore.internal.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun InternalBackupViewModel.runStopTask(id: String) {
    val resource = loadingLazy.value.stopTask(id)
    withContext(Dispatchers.Main) {
        taskActionLazy.value.setValue(resource)
    }
}
