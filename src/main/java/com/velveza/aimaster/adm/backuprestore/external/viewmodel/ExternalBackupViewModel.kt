/*
 * Exposes backup-task operations to the UI. A repeating poll publishes task-list results through a
 * shared flow. Start, stop and error-log requests each call the model on the IO dispatcher, then
 * post the result to their own LiveData on the main thread, where setValue must run. Only
 * startPollingTaskList launches its own coroutine; the other suspend functions run in the caller's
 * coroutine.
 */
package com.velveza.aimaster.adm.backuprestore.external.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.backuprestore.external.model.ExternalBackupModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import unnamed.ApiResult
import unnamed.Failure
import unnamed.StartTaskEvent

class ExternalBackupViewModel : ViewModel() {

    // The model reads the session's address and sid on each call.
    private val repository: ExternalBackupModel by lazy { ExternalBackupModel() }

    /**
     * With no replay or buffer, emit waits until current collectors take each result, and results
     * emitted while nobody collects are lost.
     */
    private val _taskList: MutableSharedFlow<ApiResult> by lazy { MutableSharedFlow() }
    val taskList: SharedFlow<ApiResult>
        get() = _taskList

    /**
     * Holds the running poll so a second start cancels it instead of running two loops side by
     * side.
     */
    private var pollingJob: Job? = null

    /**
     * Starts polling the task list in the view model's scope, replacing a running poll.
     */
    fun startPollingTaskList() {
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch { pollingTaskList() }
    }

    /**
     * Active polling, emit status when receiving data
     */
    suspend fun pollingTaskList() = withContext(Dispatchers.IO) {
        // Cancelling pollingJob or clearing the view model ends this loop through isActive or the
        // throwing delay. The one-second pause follows each emission, so one cycle lasts the
        // request time plus 1000 ms.
        while (isActive) {
            val result = repository.getTaskList()
            withContext(Dispatchers.Main) {
                _taskList.emit(result)
            }
            delay(1000L)
        }
    }

    /**
     * Typed Any because it carries either a plain result or a StartTaskEvent.
     */
    private val _taskStatus: MutableLiveData<Any> by lazy { MutableLiveData() }
    val taskStatus: LiveData<Any>
        get() = _taskStatus

    private val _stopTaskStatus: MutableLiveData<Any> by lazy { MutableLiveData() }
    val stopTaskStatus: LiveData<Any>
        get() = _stopTaskStatus

    private val _errorLog: MutableLiveData<Any> by lazy { MutableLiveData() }
    val errorLog: LiveData<Any>
        get() = _errorLog

    suspend fun startTask(taskName: String, detectDestinationSpace: Boolean) = withContext(Dispatchers.IO) {
        val result = repository.startTask(taskName, detectDestinationSpace)
        if (result is Failure && result.errorCode == 5043) {
            // Error 5043 is reported as a separate event carrying the task name.
            withContext(Dispatchers.Main) {
                _taskStatus.setValue(StartTaskEvent(taskName))
            }
        } else {
            // Successes and all other failures are posted unchanged.
            withContext(Dispatchers.Main) {
                _taskStatus.setValue(result)
            }
        }
    }

    suspend fun stopTask(id: String) = withContext(Dispatchers.IO) {
        val result = repository.stopTask(id)
        withContext(Dispatchers.Main) {
            _stopTaskStatus.setValue(result)
        }
    }

    suspend fun getErrorLog(taskName: String) = withContext(Dispatchers.IO) {
        val result = repository.getErrorLog(taskName)
        withContext(Dispatchers.Main) {
            _errorLog.setValue(result)
        }
    }
}
