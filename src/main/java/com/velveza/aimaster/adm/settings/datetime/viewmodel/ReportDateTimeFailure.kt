/*
 * Posts a date-time load failure's code and message to timezoneLiveData through postFailure.
 */
package com.velveza.aimaster.adm.settings.datetime.viewmodel

import unnamed.Failure
import unnamed.ViewModelProviderHelper.postFailure

internal fun DateTimeViewModel.reportDateTimeFailure(result: Failure) {
    postFailure(result.code, result.message, timezoneLiveData)
}
