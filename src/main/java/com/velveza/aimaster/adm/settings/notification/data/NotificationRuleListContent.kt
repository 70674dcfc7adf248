package com.velveza.aimaster.adm.settings.notification.data

import com.google.gson.annotations.SerializedName

/**
 * Parsed content of a notification rule list response.
 */
data class NotificationRuleListContent(
    @field:SerializedName("rule-count") val count: Int,
    @field:SerializedName("rule-list") val list: List<NotificationRule>,
    @field:SerializedName("success") val success: Boolean
)
