/*
 * Holds the AbuseIPDB settings that Gson reads and writes, with each field tied to its JSON key.
 * Every field has a default, so a missing key keeps its default.
 */
package com.velveza.aimaster.adm.defender.adm500.risk.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/** The AbuseIPDB risk-detection settings (settings/abuseipdb.cgi act=get / act=set). */
data class AbuseIpDbSettings(
    @SerializedName("enable")
    var enable: Boolean = false,
    @SerializedName("score")
    var score: Int = 0,
    @SerializedName("api")
    var api: String? = "",
    @SerializedName("blocktime")
    var blockTime: Int = 0,
    @SerializedName("services")
    var service: String? = "",
    @SerializedName("isVpnServerEnable")
    var isVpnServerEnable: Boolean = false
) {
    /**
     * Copies by writing to JSON and parsing it back, which gives a new, separate instance.
     */
    fun clone(): AbuseIpDbSettings = Gson().fromJson(Gson().toJson(this), AbuseIpDbSettings::class.java)
}
