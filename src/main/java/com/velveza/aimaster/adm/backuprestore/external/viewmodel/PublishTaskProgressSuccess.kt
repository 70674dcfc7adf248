/*
 * Sets the task on the repository as a DataResult, just as the task list success path does.
 */
package com.velveza.aimaster.adm.backuprestore.external.viewmodel

import com.velveza.aimaster.adm.backuprestore.external.data.ExternalBackupTask
import unnamed.DataResult

internal fun ExternalBackupTaskInfoViewModel.publishTaskProgressSuccess(task: ExternalBackupTask) {
    repository.setValue(DataResult(task))
}
