/*
 * Holds the editable automatic blocking configuration, mapped to JSON keys through Gson
 * annotations; a clone is rebuilt from serialized text, so editing it leaves the original
 * untouched.
 */
package com.velveza.aimaster.adm.defender.adm500.black.data

import com.google.gson.Gson

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps these
 * defaults for missing keys.
 */
data class AutoBlackSettings(
    @SerializedName("enable")                            // Indicates whether the service is enable or not
    var enable: Boolean = false,
    @SerializedName("attempt")
    var attempt: Int = 0,
    @SerializedName("period")
    var period: Int = 0,
    @SerializedName("blocktime")
    var blockTime: Int = 0,
    @SerializedName("services")
    var service: String? = "",

    @SerializedName("isVpnServerEnable")
    var isVpnServerEnable: Boolean = false,

    @SerializedName("cgiVersion")
    var cgiVersion: String = "1.0.0"
) {

    // Deep copy through a JSON round trip
    fun clone(): AutoBlackSettings = Gson().fromJson(Gson().toJson(this), AutoBlackSettings::class.java)
}
