package com.velveza.aimaster.adm.settings.notification.adm300.data

import unnamed.AlternateName

/**
 * Parsed from the get-push-conf reply, then copied field by field into a NotificationSetting.
 */
data class NotificationData(
    @AlternateName("enable-push")
    val push: Boolean,

    @AlternateName("level")
    val level: Level,

    @AlternateName("success")
    val success: Boolean,
)
