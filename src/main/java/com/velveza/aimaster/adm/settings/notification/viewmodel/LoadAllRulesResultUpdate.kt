/*
 * Stores a rule-list fetch result in the value held by warningLazy.
 */
package com.velveza.aimaster.adm.settings.notification.viewmodel

import unnamed.ApiResult

internal fun NotificationViewModel.publishAllRulesResult(
    result: ApiResult,
) {
    warningLazy.value.value = result
}
