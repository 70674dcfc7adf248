/*
 * Reports a missing task as failure code 50053, passing it to ViewModelProviderHelper.postFailure
 * along with the repository.
 */
package com.velveza.aimaster.adm.backuprestore.external.viewmodel

import unnamed.ViewModelProviderHelper

internal fun ExternalBackupTaskInfoViewModel.publishTaskNotFound() {
    ViewModelProviderHelper.postFailure(
        50053,
        "can not find task!",
        repository
    )
}
