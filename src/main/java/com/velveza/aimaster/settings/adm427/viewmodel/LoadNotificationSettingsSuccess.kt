/*
 * Republishes loaded settings data wrapped in a new DataResult.
 */
package com.velveza.aimaster.settings.adm427.viewmodel

import unnamed.DataResult

fun ReceiveNotificationViewModel.loadNotificationSettingsSuccess(result: DataResult) {
    settings.value = DataResult(result.data)
}
