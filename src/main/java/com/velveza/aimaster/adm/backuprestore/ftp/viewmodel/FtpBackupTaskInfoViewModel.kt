package com.velveza.aimaster.adm.backuprestore.ftp.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure

class FtpBackupTaskInfoViewModel : BackupRestoreTaskInfoViewModel() {

    override fun loadTaskInformation() {
        // Polling runs until viewModelScope is cancelled or a Failure arrives; calling this again
        // starts a second loop.
        viewModelScope.launch(Dispatchers.IO) {
            // Poll the task information every second until a failure is reported
            while (isActive) {
                when (val result = listLazy.value.getTaskInformation(taskId)) {
                    is DataResult -> {
                        withContext(Dispatchers.Main) {
                            infoLazy.value.setValue(DataResult(result.data))
                        }
                        // Delay only follows success, so a Failure is published at once and never
                        // retried.
                        delay(1_000)
                    }
                    is Failure -> {
                        withContext(Dispatchers.Main) {
                            infoLazy.value.setValue(result)
                        }
                        break
                    }
                }
            }
        }
    }
}
