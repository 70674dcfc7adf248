package com.velveza.aimaster.security.bean

import unnamed.AlternateName

/**
 * Numeric fields default to -1, which no valid port takes, so unset values stay distinguishable.
 */
data class GeneralHttpSettingsData(
    @AlternateName("http_port") var httpPort: Int = -1,
    @AlternateName("https_port") var httpsPort: Int = -1,
    @AlternateName("https_enable") var httpsEnable: Int = -1,
    @AlternateName("https_only") var httpsOnly: Int = -1,
    @AlternateName("lang") var lang: String = "",
    @AlternateName("timeout_minutes") var timeoutMinutes: Int = -1,
    @AlternateName("tls_version") var tlsVersion: String = "",
)
