/*
 * Requests the notification rule list from the model with argument null.
 */
package com.velveza.aimaster.adm.settings.notification.viewmodel

import unnamed.ApiResult

internal suspend fun NotificationViewModel.fetchAllRules(): ApiResult {
    return modelLazy.value.getNotificationRuleList(null)
}
