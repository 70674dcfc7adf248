/*
 * Requests the notification rule list from the model with argument 1.
 */
package com.velveza.aimaster.adm.settings.notification.viewmodel

import unnamed.ApiResult

internal suspend fun NotificationViewModel.fetchInstantRules(): ApiResult {
    return modelLazy.value.getNotificationRuleList(1)
}
