package com.velveza.libraryasustorlogin.login.kt.data

import unnamed.AlternateName

/**
 * Ports arrive as strings and the HTTPS switches as integers, not booleans, so parse them before
 * numeric comparisons.
 */
data class GeneralSettingData(
    @field:AlternateName("http_port")
    val httpPort: String,
    @field:AlternateName("https_enable")
    val httpsEnable: Int,
    @field:AlternateName("https_only")
    val httpsOnly: Int,
    @field:AlternateName("https_port")
    val httpsPort: String,
    @field:AlternateName("lang")
    val lang: String,
    @field:AlternateName("success")
    val success: Boolean,
    @field:AlternateName("timeout_minutes")
    val timeoutMinutes: Int,
    @field:AlternateName("tls_version")
    val tlsVersion: String
)
