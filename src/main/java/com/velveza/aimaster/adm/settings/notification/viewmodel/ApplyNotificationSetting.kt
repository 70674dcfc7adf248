/*
 * Saves notification settings through the model; only a DataResult makes them the new
 * originalSettings and refreshes the changed flag.
 */
package com.velveza.aimaster.adm.settings.notification.viewmodel

import com.velveza.aimaster.adm.settings.notification.data.NotificationSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DataResult

internal suspend fun NotificationViewModel.applyNotificationSetting(settings: NotificationSettings) {
    // Apply local changes to notification settings
    val result = modelLazy.value.setNotificationSettings(settings)

    if (result is DataResult) {
        originalSettings = settings.clone()
        withContext(Dispatchers.Main) {
            publishSettingChanged()
        }
    }

    // Reached for any result type, so every apply outcome is published, failures included.
    withContext(Dispatchers.Main) {
        publishApplyResult(result)
    }
}
