/*
 * Gson model of one notification rule, binding its hyphenated JSON keys to the properties below.
 */
package com.velveza.aimaster.adm.settings.notification.data

import com.google.gson.annotations.SerializedName

/**
 * Only number is a var, so it can change after parsing.
 */
data class NotificationRule(
    @field:SerializedName("number") var number: Int = -1,
    @field:SerializedName("uid") val uid: Int = -1,
    @field:SerializedName("rule-name") val name: String? = null,
    @field:SerializedName("receiver-list") val receiverList: List<Receiver> = emptyList(),
    @field:SerializedName("status") val status: Int = -1,
)
