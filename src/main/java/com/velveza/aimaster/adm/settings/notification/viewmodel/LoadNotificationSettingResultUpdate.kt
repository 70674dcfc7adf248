/*
 * Stores the settings load result in the value held by informationLazy.
 */
package com.velveza.aimaster.adm.settings.notification.viewmodel

import unnamed.ApiResult

internal fun NotificationViewModel.publishSettingsResult(
    result: ApiResult,
) {
    informationLazy.value.value = result
}
