package com.velveza.aimaster.adm.settings.notification.data

import unnamed.bu4

/**
 * Parsed content of a notification rule list response.
 */
data class NotificationRuleListContent(
    @field:bu4("rule-count") val count: Int,
    @field:bu4("rule-list") val list: List<NotificationRule>,
    @field:bu4("success") val success: Boolean
)
