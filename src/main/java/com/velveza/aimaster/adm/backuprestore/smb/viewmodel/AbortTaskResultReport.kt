/*
 * Passes an abort-task result, unchanged, to listLazy's value through setValue.
 */
package com.velveza.aimaster.adm.backuprestore.smb.viewmodel

import unnamed.ApiResult

internal fun SmbBackupViewModel.reportAbortResult(abortResult: ApiResult) {
    listLazy.value.setValue(abortResult)
}
