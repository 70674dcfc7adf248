/*
 * Maps the push-configuration response body, which has a push switch, a nested severity Level and
 * a success flag.
 */
package com.velveza.aimaster.adm.settings.notification.adm300.data

import com.google.gson.annotations.SerializedName

data class NotificationData(
    @SerializedName("enable-push")
    val push: Boolean,

    @SerializedName("level")
    val level: Level,

    @SerializedName("success")
    val success: Boolean,
)
