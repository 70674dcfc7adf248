/*
 * Holds three integer packet log settings with defaults of 7, 60 and 300, which Gson reads and
 * writes under keys of the same names, and makes separate copies of them.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class PacketLogSettings(
    @SerializedName("retention")
    var retention: Int = 7,

    @SerializedName("interval")
    var interval: Int = 60,

    @SerializedName("duration")
    var duration: Int = 300
) {
    // Deep copy through a JSON round trip
    fun clone(): PacketLogSettings {
        return Gson().fromJson(Gson().toJson(this), PacketLogSettings::class.java)
    }
}
