/*
 * Maps a network settings JSON object onto mutable fields via Gson, keyed by the annotated
 * snake_case names.
 */
package com.velveza.aimaster.adm.drasustor.data

import com.google.gson.annotations.SerializedName

/**
 * Absent keys keep the -1 or empty-string defaults.
 */
data class GeneralNetworkData(
    @SerializedName("http_port") var httpPort:Int = -1,
    @SerializedName("https_port") var httpsPort:Int = -1,
    @SerializedName("https_enable") var httpsEnable:Int = -1,
    @SerializedName("https_only")var httpsOnly: Int = -1,
    @SerializedName("lang") var language: String? = "",
    @SerializedName("timeout_minutes") var timeoutMinutes:Int = -1,
    @SerializedName("tls_version") var tlsVersion:String? = "",
)
