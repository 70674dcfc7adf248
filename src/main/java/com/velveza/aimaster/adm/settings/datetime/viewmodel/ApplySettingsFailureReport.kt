/*
 * Routes a failed timezone-apply step's code and message into liveDataWithError through
 * postFailure.
 */
package com.velveza.aimaster.adm.settings.datetime.viewmodel

import unnamed.Failure
import unnamed.ViewModelProviderHelper.postFailure

internal fun DateTimeViewModel.reportApplyFailure(result: Failure) {
    postFailure(result.code, result.message, liveDataWithError)
}
