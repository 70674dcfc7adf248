package com.velveza.aimaster.adm.backuprestore.ftp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.backuprestore.ftp.model.FtpBackupModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiResult
import unnamed.ErrorHandler5
import unnamed.TaskListUpdater

class FtpBackupViewModel() : ViewModel() {

    private val model: FtpBackupModel by lazy { FtpBackupModel() }
    private val taskListUpdater: TaskListUpdater by lazy { TaskListUpdater() }
    private val errorLogHandler: ErrorHandler5 by lazy { ErrorHandler5() }
    /**
     * Start, stop and error-log results each go to their own handler instance.
     */
    private val startTaskHandler: ErrorHandler5 by lazy { ErrorHandler5() }
    private val stopTaskHandler: ErrorHandler5 by lazy { ErrorHandler5() }

    // Fetches the task list repeatedly while the scope is active, then waits one second.
    fun pollingTaskList() = viewModelScope.launch {
        while (isActive) {
            val result: ApiResult = model.getTaskList()
            // The next fetch starts only after update returns on the main thread, so updates
            // arrive in fetch order.
            withContext(Dispatchers.Main) { taskListUpdater.update(result) }
        }
        delay(1000)
    }

    /**
     * Each call launches its own coroutine, so overlapping calls run concurrently; all are
     * cancelled when the ViewModel is cleared.
     */
    fun startTask(id: String) = viewModelScope.launch {
        val result: ApiResult = model.startTask(id)
        withContext(Dispatchers.Main) { startTaskHandler.handle(result) }
    }

    fun stopTask(id: String) = viewModelScope.launch {
        val result: ApiResult = model.stopTask(id)
        withContext(Dispatchers.Main) { stopTaskHandler.handle(result) }
    }

    fun getErrorLog(id: String) = viewModelScope.launch {
        val result: ApiResult = model.getErrorLog(id)
        withContext(Dispatchers.Main) { errorLogHandler.handle(result) }
    }
}
