/*
 * Polls an FtpBackupModel for one task's information on an IO coroutine and publishes each result
 * to LiveData on the main thread. taskId is read on every poll, and results go into the same
 * MutableLiveData that is exposed as info.
 */
package com.velveza.aimaster.adm.backuprestore.ftp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.backuprestore.ftp.model.FtpBackupModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure

class FtpBackupTaskInfoViewModel : ViewModel() {

    val infoLazy = lazy { MutableLiveData<ApiResult>() }
    /**
     * Reading infoLazy.value here creates the LiveData during construction, so info and
     * infoLazy.value are one object, and the poll loop's writes reach info observers.
     */
    val info: MutableLiveData<ApiResult> = infoLazy.value
    val listLazy = lazy { FtpBackupModel() }
    var taskId: String = ""
    var loadJob: Job? = null

    fun loadTaskInformation() {
        // Polling runs until viewModelScope is cancelled or a Failure arrives; calling this again
        // cancels the previous loop first.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            // Poll the task information every second until a failure is reported
            while (isActive) {
                when (val result = listLazy.value.getTaskInformation(taskId)) {
                    is DataResult -> {
                        withContext(Dispatchers.Main) {
                            // setValue must run on the main thread, hence the switch away from the
                            // IO dispatcher.
                            infoLazy.value.setValue(DataResult(result.data))
                        }
                        delay(1_000)
                    }
                    is Failure -> {
                        withContext(Dispatchers.Main) {
                            infoLazy.value.setValue(result)
                        }
                        // After a Failure is published, polling stays stopped until
                        // loadTaskInformation is called again.
                        break
                    }
                }
            }
        }
    }
}
