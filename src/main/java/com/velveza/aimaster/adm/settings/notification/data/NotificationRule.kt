package com.velveza.aimaster.adm.settings.notification.data

import unnamed.bu4

/**
 * Only number can be reassigned after construction; the -1 defaults mark values never set.
 */
data class NotificationRule(
    @field:bu4("number") var number: Int = -1,
    @field:bu4("uid") val uid: Int = -1,
    @field:bu4("rule-name") val name: String? = null,
    @field:bu4("receiver-list") val receiverList: List<Receiver> = emptyList(),
    @field:bu4("status") val status: Int = -1,
)
