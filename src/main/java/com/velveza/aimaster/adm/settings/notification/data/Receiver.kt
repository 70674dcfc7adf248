/*
 * Gson model pairing a receiver with its send method; both may be null.
 */
package com.velveza.aimaster.adm.settings.notification.data

import com.google.gson.annotations.SerializedName

data class Receiver(
        @field:SerializedName("receiver") val receiver: String?,
        @field:SerializedName("send-method") val method: String?
)
