/*
 * Hands the apply result to the value held by errorLazy.
 */
package com.velveza.aimaster.adm.settings.notification.viewmodel

import unnamed.ApiResult

internal fun NotificationViewModel.publishApplyResult(result: ApiResult) {
    errorLazy.value.value = result
}
