/*
 * Fetches the notification rule list, passing null as its argument.
 */
package com.velveza.aimaster.settings.adm427.viewmodel

suspend fun ReceiveNotificationViewModel.allRulesTask() = extraLazy.value.getNotificationRuleList(null)
