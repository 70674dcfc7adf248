package com.velveza.aimaster.adm.settings.notification.viewmodel

import com.velveza.aimaster.adm.settings.notification.data.NotificationRuleListContent
import unnamed.ApiResult

/**
 * Called only for a failed instant-rules fetch; also writes to warningLazy.
 */
internal fun NotificationViewModel.publishInstantRulesResult(
    result: ApiResult,
) {
    warningLazy.value.value = result
}
