/*
 * Stores isSettingChanged() into the value held by saveLazy.
 */
package com.velveza.aimaster.adm.settings.notification.viewmodel

internal fun NotificationViewModel.publishSettingChanged() {
    saveLazy.value.value = isSettingChanged()
}
