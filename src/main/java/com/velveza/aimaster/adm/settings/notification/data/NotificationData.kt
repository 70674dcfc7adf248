/*
 * Pairs the enable-push flag and success status with a nested Level of per-severity switches.
 */
package com.velveza.aimaster.adm.settings.notification.data

import com.google.gson.annotations.SerializedName

data class NotificationData(
        @SerializedName(value = "enable-push") val push: Boolean,
        @SerializedName(value = "level") val level: Level,
        @SerializedName(value = "success") val success: Boolean
) {

}
