/*
 * Stores an instant-rule fetch result in warningLazy's value too.
 */
package com.velveza.aimaster.adm.settings.notification.viewmodel

import unnamed.ApiResult

internal fun NotificationViewModel.publishInstantRulesResult(
    result: ApiResult,
) {
    warningLazy.value.value = result
}
