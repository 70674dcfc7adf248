/*
 * Holds a general-settings JSON reply for Gson, which finds each snake_case key by its
 * @field:SerializedName string, not by the property name.
 */
package com.velveza.libraryasustorlogin.login.kt.data

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson builds this without a constructor and a missing key leaves
 * null in a non-null field.
 */
data class GeneralSettingData(
    @field:SerializedName("http_port")
    val httpPort: String,
    @field:SerializedName("https_enable")
    val httpsEnable: Int,
    @field:SerializedName("https_only")
    val httpsOnly: Int,
    @field:SerializedName("https_port")
    val httpsPort: String,
    @field:SerializedName("lang")
    val lang: String,
    @field:SerializedName("success")
    val success: Boolean,
    @field:SerializedName("timeout_minutes")
    val timeoutMinutes: Int,
    @field:SerializedName("tls_version")
    val tlsVersion: String
)
