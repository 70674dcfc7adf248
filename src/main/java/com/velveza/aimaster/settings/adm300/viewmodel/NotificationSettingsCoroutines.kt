package com.velveza.aimaster.settings.adm300.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.ApiResult
import unnamed.DataResult

/** Loads the NAS's push setting (get-push-conf) and publishes the result on Main. */
suspend fun NotificationSettingsViewModel.loadNotificationSettingsCoroutine() {
    val apiResult: ApiResult = extraLazy.value.getNotificationStatus()
    withContext(Dispatchers.Main) { settings.value = apiResult }
}

/** Saves the push setting (set-push-conf); the result goes to receiveNotification, a success also to settings. */
suspend fun NotificationSettingsViewModel.applyNotificationSettingsCoroutine(setting: com.velveza.aimaster.adm.settings.notification.adm300.data.NotificationSetting) {
    val apiResult: ApiResult = extraLazy.value.setNotificationStatus(setting)
    withContext(Dispatchers.Main) {
        if (apiResult is DataResult) settings.value = DataResult(setting)
        receiveNotification.value = apiResult
    }
}

/** Turns receiving from this NAS on or off on the device; publishes whether it worked. */
suspend fun NotificationSettingsViewModel.setReceiveNotificationCoroutine(enable: Boolean) {
    val done = suspendCancellableCoroutine<Boolean> { continuation ->
        extraState.value.update(application = application!!, enable = enable) { result -> continuation.resume(result, {}) }
    }
    withContext(Dispatchers.Main) { state.value = done }
}
