/*
 * Passes a start-task result, unchanged, to stateLazy's value through setValue.
 */
package com.velveza.aimaster.adm.backuprestore.smb.viewmodel

import unnamed.ApiResult

internal fun SmbBackupViewModel.reportStartResult(startResult: ApiResult) {
    stateLazy.value.setValue(startResult)
}
