package com.velveza.aimaster.adm.settings.notification.viewmodel

import com.velveza.aimaster.adm.settings.notification.data.NotificationRuleListContent
import unnamed.ApiResult

/**
 * Called only for a failed all-rules fetch; writes to warningLazy.
 */
internal fun NotificationViewModel.publishAllRulesResult(
    result: ApiResult,
) {
    warningLazy.value.value = result
}
