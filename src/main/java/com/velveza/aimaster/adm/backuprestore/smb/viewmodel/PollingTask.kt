package com.velveza.aimaster.adm.backuprestore.smb.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import com.velveza.aimaster.adm.backuprestore.smb.data.SmbTask
import unnamed.DataResult
import unnamed.LoadSuccess

/**
 * Launch a long polling operation for every 1 seconds
 * The polling loop is only stopped when any of the following condition is met
 * -> Coroutine is canceled
 * -> Error occurred when getting task detail
 * -> Error occurred when getting task progress
 */
internal suspend fun CoroutineScope.pollingTask(viewModel: SmbBackupDetailViewModel) = coroutineScope {
    if (!isActive) return@coroutineScope

    // Detail and progress are fetched concurrently. Detail is checked first, so its failure is
    // emitted even if progress also fails.
    var taskDeferred = async {
        viewModel.resultLazy.value.getTaskDetail(viewModel.taskId)
    }

    var progressDeferred = async {
        viewModel.resultLazy.value.getTaskProgress(viewModel.taskId)
    }

    var taskResult = taskDeferred.await()
    if (taskResult !is DataResult) {
        withContext(Dispatchers.Main) {
            viewModel.repositoryLazy.value.emit(taskResult)
        }
        // Returning here still waits for the pending progress request, because coroutineScope
        // completes only after all its children.
        return@coroutineScope
    }

    var task = taskResult.data as SmbTask

    var progressResult = progressDeferred.await()
    while (progressResult is DataResult) {
        val progress = progressResult.data
        // Update polling enable based of backup task has folder sync enable
        viewModel.pollingEnabled = task.folderSyncEnable

        withContext(Dispatchers.Main) {
            viewModel.repositoryLazy.value.emit(LoadSuccess(task to progress))
        }
        // The pause starts after the emit, so each round takes one second plus the time of both
        // requests.
        delay(1000L)

        if (!isActive) return@coroutineScope

        taskDeferred = async {
            viewModel.resultLazy.value.getTaskDetail(viewModel.taskId)
        }

        progressDeferred = async {
            viewModel.resultLazy.value.getTaskProgress(viewModel.taskId)
        }

        taskResult = taskDeferred.await()
        if (taskResult !is DataResult) {
            withContext(Dispatchers.Main) {
                viewModel.repositoryLazy.value.emit(taskResult)
            }
            return@coroutineScope
        }

        task = taskResult.data as SmbTask

        progressResult = progressDeferred.await()
    }

    // The loop exits only on a failed progress result, which is emitted here so observers see that
    // error.
    withContext(Dispatchers.Main) {
        viewModel.repositoryLazy.value.emit(progressResult)
    }
}
