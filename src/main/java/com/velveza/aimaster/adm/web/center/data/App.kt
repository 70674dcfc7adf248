/*
 * Holds one application entry parsed from JSON by Gson. Text fields may be null, and status and
 * progress stay mutable so callers can update them after parsing.
 */
package com.velveza.aimaster.adm.web.center.data

import com.google.gson.annotations.SerializedName

data class App(
    @field:SerializedName("package") val packageName: String?,
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("version") val version: String?,

    @field:SerializedName("installed") val installed: Boolean,
    @field:SerializedName("enabled") val enabled: Boolean,

    @field:SerializedName("icon") val iconUrl: String?,
    @field:SerializedName("default") val default: Boolean,
    @field:SerializedName("webcenter") val webCenter: Boolean,

    @field:SerializedName("status") var status: Int = 0,
    @field:SerializedName("progress") var progress: Int = 0,
) {
    /**
     * True only for status 1, 5 or 6, so the default status 0 reads as not installing.
     */
    val isInstalling get() = status == 1 || status == 5 || status == 6
}
