/*
 * Posts a timezone load failure's code and message to timezoneLiveData, the same stream that
 * date-time failures use.
 */
package com.velveza.aimaster.adm.settings.datetime.viewmodel

import unnamed.Failure
import unnamed.ViewModelProviderHelper.postFailure

internal fun DateTimeViewModel.reportTimezoneFailure(result: Failure) {
    postFailure(result.code, result.message, timezoneLiveData)
}
