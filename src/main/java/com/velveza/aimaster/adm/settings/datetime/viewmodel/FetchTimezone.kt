/*
 * Suspends on resultLiveData's timezone request and returns its ApiResult unchanged.
 */
package com.velveza.aimaster.adm.settings.datetime.viewmodel

import unnamed.ApiResult

internal suspend fun DateTimeViewModel.fetchTimezone(): ApiResult {
    return resultLiveData.getTimezone()
}
