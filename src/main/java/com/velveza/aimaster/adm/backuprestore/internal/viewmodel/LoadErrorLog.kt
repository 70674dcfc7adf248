/*
 * Fetches the error log for one id, then publishes the result to errorLogLazy on the main
 * dispatcher.
 */
package com.velveza.aimaster.adm.backuprestore.internal.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun InternalBackupViewModel.loadErrorLog(id: String) {
    val resource = loadingLazy.value.getErrorLog(id)
    withContext(Dispatchers.Main) {
        errorLogLazy.value.setValue(resource)
    }
}
