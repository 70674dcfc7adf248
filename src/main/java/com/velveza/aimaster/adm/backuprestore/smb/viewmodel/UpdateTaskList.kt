/*
 * Emits only the taskList from a DataResult holding SmbTaskListContent, wrapped in a new
 * DataResult, to the repository; any other input makes a cast throw.
 */
package com.velveza.aimaster.adm.backuprestore.smb.viewmodel

import com.velveza.aimaster.adm.backuprestore.smb.data.SmbTaskListContent
import unnamed.ApiResult
import unnamed.DataResult

internal suspend fun SmbBackupViewModel.updateTaskList(dataResult: ApiResult) {
    val result = dataResult as DataResult
    repositoryLazy.value.emit(
        DataResult((result.data as SmbTaskListContent).taskList)
    )
}
