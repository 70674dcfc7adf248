/*
 * On a successful save, publishes the sent settings wrapped as data and forwards the raw API
 * result to receiveLazy.
 */
package com.velveza.aimaster.settings.adm427.viewmodel

import com.velveza.aimaster.adm.settings.notification.data.NotificationSettings
import unnamed.DataResult
import unnamed.ApiResult

fun ReceiveNotificationViewModel.applyNotificationSettingsSuccess(result: NotificationSettings, apiResult: ApiResult) {
    settings.value = DataResult(result)
    receiveLazy.value.setValue(apiResult)
}
