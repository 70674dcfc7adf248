package com.velveza.aimaster.adm.backuprestore.internal.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Failure
import unnamed.StartTaskEvent

internal suspend fun InternalBackupViewModel.runStartTask(id: String, detectDestinationSpace: Boolean) {
    // detectDestinationSpace is passed through to startTask as given.
    when (val resource = loadingLazy.value.startTask(id, detectDestinationSpace)) {
        // error code 5043 is reported as an event for the task instead of the failure itself
        is Failure if resource.code == 5043 -> {
            withContext(Dispatchers.Main) {
                taskStatusLazy.value.setValue(StartTaskEvent(id))
            }
        }
        else -> {
            withContext(Dispatchers.Main) {
                // Every other result, success or any other failure, reaches taskStatusLazy
                // unchanged on the main thread.
                taskStatusLazy.value.setValue(resource)
            }
        }
    }
}
