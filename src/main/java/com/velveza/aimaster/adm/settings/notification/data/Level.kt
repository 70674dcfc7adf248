/*
 * Carries four severity switches that Gson reads from the hyphenated enable-critical,
 * enable-error, enable-info and enable-warning keys.
 */
package com.velveza.aimaster.adm.settings.notification.data

import com.google.gson.annotations.SerializedName

data class Level(
        @SerializedName(value = "enable-critical") val critical: Boolean,
        @SerializedName(value = "enable-error") val error: Boolean,
        @SerializedName(value = "enable-info") val info: Boolean,
        @SerializedName(value = "enable-warning") val warning: Boolean
) {
}
