/*
 * Enables push on the passed settings and attaches the rules. It then saves them through extraLazy
 * and routes the result to the success or failure handler on the main dispatcher.
 */
package com.velveza.aimaster.settings.adm427.viewmodel

import com.velveza.aimaster.adm.settings.notification.data.NotificationRule
import com.velveza.aimaster.adm.settings.notification.data.NotificationSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Failure
import unnamed.DataResult

suspend fun ReceiveNotificationViewModel.applyNotificationSettingsCoroutine(settings: NotificationSettings, rules: List<NotificationRule>) {
    // Here settings is the parameter, which shadows the view model property, so the caller's
    // object is changed.
    settings.isPushEnable = true
    settings.rules = rules

    val apiResult = extraLazy.value.setNotificationSettings(settings)

    when (apiResult) {
        is DataResult ->
            withContext(Dispatchers.Main) { applyNotificationSettingsSuccess(settings, apiResult) }
        is Failure ->
            withContext(Dispatchers.Main) { applyNotificationSettingsFailure(apiResult) }
    }
}
