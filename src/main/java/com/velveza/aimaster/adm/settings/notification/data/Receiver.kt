package com.velveza.aimaster.adm.settings.notification.data

import unnamed.bu4

/**
 * Both fields are nullable and, unlike NotificationRule's, have no defaults.
 */
data class Receiver(
        @field:bu4("receiver") val receiver: String?,
        @field:bu4("send-method") val method: String?
)
