/*
 * Republishes a load failure as a new Failure with its code and message.
 */
package com.velveza.aimaster.settings.adm427.viewmodel

import unnamed.Failure

fun ReceiveNotificationViewModel.loadNotificationSettingsFailure(failure: Failure) {
    settings.value = Failure(failure.code, failure.message)
}
