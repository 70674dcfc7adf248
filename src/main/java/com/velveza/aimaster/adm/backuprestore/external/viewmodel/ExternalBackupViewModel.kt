package com.velveza.aimaster.adm.backuprestore.external.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.velveza.aimaster.adm.backuprestore.external.model.ExternalBackupRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class ExternalBackupViewModel : ViewModel() {

    private val sm: SessionManager by lazy {
        SessionSingleton.getSession()
    }

    private val repository: ExternalBackupRepositoryImpl by lazy {
        // Built on first use, so host, port, connection type and sid are read from the session
        // once and kept afterwards.
        ExternalBackupRepositoryImpl(
            ExternalBackupService.getService(
                "${sm.hostname}:${sm.port}",
                sm.isRemoteConnection
            ), sm.sid
        )
    }

    private val _taskList: MutableSharedFlow<ActionStatus> by lazy { MutableSharedFlow() }
    val taskList: SharedFlow<ActionStatus>
        get() = _taskList

    /**
     * Active polling, emit status when receiving data
     */
    suspend fun pollingTaskList() = withContext(Dispatchers.IO) {
        // Runs until the caller's coroutine is cancelled; each request finishes before the
        // one-second pause, so slow replies lengthen the interval.
        while (isActive) {
            val result = repository.getTaskList()
            withContext(Dispatchers.Main) {
                // With default settings this flow has no replay or buffer, so emit waits for
                // current collectors and a result is dropped when none is collecting.
                _taskList.emit(result)
            }
            delay(1000L)
        }
    }

    private val _taskStatus: ActionLiveData<ActionStatus> by lazy { ActionLiveData() }
    val taskStatus: LiveData<ActionStatus>
        get() = _taskStatus

    private val _stopTaskStatus: ActionLiveData<ActionStatus> by lazy { ActionLiveData() }
    val stopTaskStatus: LiveData<ActionStatus>
        get() = _stopTaskStatus

    private val _errorLog: ActionLiveData<ActionStatus> by lazy { ActionLiveData() }
    val errorLog: LiveData<ActionStatus>
        get() = _errorLog

    suspend fun startTask(taskName: String, detectDestinationSpace: Boolean) = withContext(Dispatchers.IO) {
        val result = repository.startTask(taskName, detectDestinationSpace)
        if (result is LoadFailure && result.errorCode == 5043) {
            // Error 5043 is reported as a separate event carrying the task name.
            withContext(Dispatchers.Main) {
                _taskStatus.update(StartTaskEvent(taskName))
            }
        } else {
            withContext(Dispatchers.Main) {
                // Every other result, including failures with other codes, passes through
                // unchanged.
                _taskStatus.update(result)
            }
        }
    }

    suspend fun stopTask(id: String) = withContext(Dispatchers.IO) {
        val result = repository.stopTask(id)
        withContext(Dispatchers.Main) {
            _stopTaskStatus.update(result)
        }
    }

    suspend fun getErrorLog(taskName: String) = withContext(Dispatchers.IO) {
        val result = repository.getErrorLog(taskName)
        withContext(Dispatchers.Main) {
            _errorLog.update(result)
        }
    }
}
