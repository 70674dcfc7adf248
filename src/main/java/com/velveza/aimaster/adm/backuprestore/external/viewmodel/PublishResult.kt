/*
 * Publishes any API result, success or failure, to the repository unchanged.
 */
package com.velveza.aimaster.adm.backuprestore.external.viewmodel

import unnamed.ApiResult

internal fun ExternalBackupTaskInfoViewModel.publishResult(result: ApiResult) {
    repository.setValue(result)
}
