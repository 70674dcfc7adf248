/*
 * Holds HTTP settings under snake_case JSON keys for Gson; the enable and only flags are Ints, and
 * -1 or an empty string stands as the default for each value.
 */
package com.velveza.aimaster.security.bean

import com.google.gson.annotations.SerializedName

data class GeneralHttpSettingsData(
    @SerializedName("http_port") var httpPort: Int = -1,
    @SerializedName("https_port") var httpsPort: Int = -1,
    @SerializedName("https_enable") var httpsEnable: Int = -1,
    @SerializedName("https_only") var httpsOnly: Int = -1,
    @SerializedName("lang") var lang: String = "",
    @SerializedName("timeout_minutes") var timeoutMinutes: Int = -1,
    @SerializedName("tls_version") var tlsVersion: String = "",
)
