package com.velveza.aimaster.adm.settings.notification.adm300.data

import unnamed.AlternateName

/**
 * One flag per severity, read from the "level" object of NotificationData.
 */
data class Level(
    @AlternateName("enable-critical")
    val critical: Boolean,

    @AlternateName("enable-error")
    val error: Boolean,

    @AlternateName("enable-info")
    val info: Boolean,

    @AlternateName("enable-warning")
    val warning: Boolean,
)
