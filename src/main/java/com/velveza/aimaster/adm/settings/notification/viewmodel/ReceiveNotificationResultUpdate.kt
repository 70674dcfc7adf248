/*
 * Stores the push update success flag in criticalLazy's held value.
 */
package com.velveza.aimaster.adm.settings.notification.viewmodel

internal fun NotificationViewModel.publishReceiveNotification(result: Boolean) {
    criticalLazy.value.value = result
}
