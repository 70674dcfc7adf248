package com.velveza.aimaster.adm.settings.general.data

import com.google.gson.Gson
import unnamed.AlternateName

/**
 * The server key https_only is mapped to isAutoRedirect. Only the two ports, the HTTPS flag and
 * the timeout are non-nullable.
 */
data class GeneralSettings(
        @AlternateName("http_port")
        var httpPort: Int,
        @AlternateName("https_port")
        var httpsPort: Int,
        @AlternateName("https_enable")
        var httpsEnable: Boolean,
        @AlternateName("https_only")
        var isAutoRedirect: Boolean,
        @AlternateName("timeout_minutes")
        var timeoutMinutes: Int,
        @AlternateName("tls_version")
        var tlsVersion: String?,
        @AlternateName("trusted_reverse_proxies")
        var trustedReverseProxies: List<String>?
) {
    // Deep copy through a JSON round trip.
    fun clone(): GeneralSettings =
            Gson().fromJson(Gson().toJson(this), GeneralSettings::class.java)
}
