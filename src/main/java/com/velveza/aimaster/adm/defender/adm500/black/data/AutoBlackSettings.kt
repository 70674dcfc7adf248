package com.velveza.aimaster.adm.defender.adm500.black.data

import com.google.gson.Gson

import unnamed.AlternateName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and fields absent from
 * JSON keep these values.
 */
data class AutoBlackSettings(
    @AlternateName("enable")                            // Indicates whether the service is enable or not
    var enable: Boolean = false,
    @AlternateName("attempt")
    var attempt: Int = 0,
    @AlternateName("period")
    var period: Int = 0,
    @AlternateName("blocktime")
    var blockTime: Int = 0,
    @AlternateName("services")
    var service: String? = "",

    @AlternateName("isVpnServerEnable")
    var isVpnServerEnable: Boolean = false,

    @AlternateName("cgiVersion")
    var cgiVersion: String = "1.0.0"
) {

    // Deep copy through a JSON round trip
    fun clone(): AutoBlackSettings = Gson().fromJson(Gson().toJson(this), AutoBlackSettings::class.java)
}
