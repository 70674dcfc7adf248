/*
 * Publishes an apply outcome on liveDataWithError. Success sets LoadSuccess(null) directly with
 * setValue, so callers must be on the main thread, and failures go through postFailure.
 */
package com.velveza.aimaster.adm.settings.datetime.viewmodel

import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import unnamed.LoadSuccess
import unnamed.ViewModelProviderHelper.postFailure

internal fun DateTimeViewModel.handleApplyResult(result: ApiResult) {
    when (result) {
        is DataResult -> {
            // success
            liveDataWithError.setValue(LoadSuccess(null))
        }

        is Failure -> {
            postFailure(result.code, result.message, liveDataWithError)
        }
    }
}
