/*
 * Fetches the notification rule list, passing 1 as its argument.
 */
package com.velveza.aimaster.settings.adm427.viewmodel

import unnamed.ApiResult

suspend fun ReceiveNotificationViewModel.instantRulesTask(): ApiResult =
    extraLazy.value.getNotificationRuleList(1)
