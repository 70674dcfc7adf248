package com.velveza.aimaster.settings.adm427.viewmodel

import unnamed.ApiResult

/**
 * Called on Main after a failed save; the result is discarded.
 */
fun ReceiveNotificationViewModel.applyNotificationSettingsFailure(failure: ApiResult) {
    // Nothing is updated on failure.
}
