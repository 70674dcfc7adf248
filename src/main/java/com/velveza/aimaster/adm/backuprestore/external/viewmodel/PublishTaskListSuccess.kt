/*
 * Wraps the parsed task in a DataResult and sets it on the repository.
 */
package com.velveza.aimaster.adm.backuprestore.external.viewmodel

import com.velveza.aimaster.adm.backuprestore.external.data.ExternalBackupTask
import unnamed.DataResult

internal fun ExternalBackupTaskInfoViewModel.publishTaskListSuccess(task: ExternalBackupTask) {
    repository.setValue(DataResult(task))
}
