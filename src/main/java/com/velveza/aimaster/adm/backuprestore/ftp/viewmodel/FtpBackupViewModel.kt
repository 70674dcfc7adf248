/*
 * Bridges a screen to FtpBackupModel: each public action runs a model call on the IO dispatcher,
 * then publishes its ApiResult on the main thread. Task lists stream through a shared flow from a
 * repeating poll, while start, stop and error-log results each land in their own LiveData. The
 * only mutable state is the poll's Job, which keeps at most one poll running.
 */
package com.velveza.aimaster.adm.backuprestore.ftp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.backuprestore.ftp.model.FtpBackupModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiResult

class FtpBackupViewModel() : ViewModel() {

    private val model: FtpBackupModel by lazy { FtpBackupModel() }
    /**
     * With no replay, a list emitted while nobody collects is dropped, and emit suspends the poll
     * until every active collector has taken it.
     */
    private val taskListUpdater: MutableSharedFlow<ApiResult> by lazy { MutableSharedFlow() }
    private val errorLogHandler: MutableLiveData<ApiResult> by lazy { MutableLiveData() }
    private val startTaskHandler: MutableLiveData<ApiResult> by lazy { MutableLiveData() }
    private val stopTaskHandler: MutableLiveData<ApiResult> by lazy { MutableLiveData() }

    // The screen reads the list flow and the three results under these names.
    val repository: SharedFlow<ApiResult> get() = taskListUpdater
    /**
     * These names do not match their sources: service carries error-log results, handler start
     * results and logger stop results.
     */
    val service: LiveData<ApiResult> get() = errorLogHandler
    val handler: LiveData<ApiResult> get() = startTaskHandler
    val logger: LiveData<ApiResult> get() = stopTaskHandler
    private var pollingJob: Job? = null

    // A refresh replaces the running poll.
    fun sendPollTask() {
        pollingTaskList()
    }

    // Fetches the task list repeatedly while the scope is active, one second apart; a new poll
    // cancels the previous one.
    fun pollingTaskList() {
        pollingJob?.cancel()
        // The job lives in viewModelScope, so clearing the view model also ends the loop.
        pollingJob = viewModelScope.launch(Dispatchers.IO) {
        while (isActive) {
            val result: ApiResult = model.getTaskList()
            withContext(Dispatchers.Main) { taskListUpdater.emit(result) }
            delay(1000)
        }
        }
    }

    /**
     * setValue must run on the main thread, hence the switch back; the returned Job lets a caller
     * cancel or await the request.
     */
    fun startTask(id: String) = viewModelScope.launch(Dispatchers.IO) {
        val result: ApiResult = model.startTask(id)
        withContext(Dispatchers.Main) { startTaskHandler.setValue(result) }
    }

    fun stopTask(id: String) = viewModelScope.launch(Dispatchers.IO) {
        val result: ApiResult = model.stopTask(id)
        withContext(Dispatchers.Main) { stopTaskHandler.setValue(result) }
    }

    fun getErrorLog(id: String) = viewModelScope.launch(Dispatchers.IO) {
        val result: ApiResult = model.getErrorLog(id)
        withContext(Dispatchers.Main) { errorLogHandler.setValue(result) }
    }
}
