/*
 * Holds the automatic packet capture settings under fixed Gson keys. Because every parameter has a
 * default, absent keys keep their default values. clone() returns a separate copy by writing this
 * object to JSON and reading it back.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class AutomaticPacketCaptureSettings(
    @SerializedName("enable")
    var enable: Boolean = false,
    @SerializedName("numberOfPackets")
    var numberOfPackets: Long = 1000,
    @SerializedName("duration")
    var duration: Int = 300,
    @SerializedName("interval")
    var interval: Int = 60,
) {
    fun clone(): AutomaticPacketCaptureSettings {
        val json = Gson().toJson(this)
        return Gson().fromJson(json, AutomaticPacketCaptureSettings::class.java)
    }
}
