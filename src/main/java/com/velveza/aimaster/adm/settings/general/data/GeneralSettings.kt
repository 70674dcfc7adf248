/*
 * Maps general settings fields to their JSON names for Gson and offers a deep copy, so edits can
 * be made without touching the original instance.
 */
package com.velveza.aimaster.adm.settings.general.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class GeneralSettings(
        @SerializedName("http_port")
        var httpPort: Int,
        @SerializedName("https_port")
        var httpsPort: Int,
        @SerializedName("https_enable")
        var httpsEnable: Boolean,
        @SerializedName("https_only")
        var isAutoRedirect: Boolean,
        @SerializedName("timeout_minutes")
        var timeoutMinutes: Int,
        @SerializedName("tls_version")
        var tlsVersion: String?,
        @SerializedName("trusted_reverse_proxies")
        var trustedReverseProxies: List<String>?
) {
    // Deep copy through a JSON round trip.
    fun clone(): GeneralSettings =
            Gson().fromJson(Gson().toJson(this), GeneralSettings::class.java)
}
