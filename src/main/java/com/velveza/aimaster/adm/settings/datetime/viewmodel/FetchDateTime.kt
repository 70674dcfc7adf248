/*
 * Suspends on resultLiveData's date-time request and returns its ApiResult unchanged.
 */
package com.velveza.aimaster.adm.settings.datetime.viewmodel

import unnamed.ApiResult

internal suspend fun DateTimeViewModel.fetchDateTime(): ApiResult {
    return resultLiveData.getDateTime()
}
