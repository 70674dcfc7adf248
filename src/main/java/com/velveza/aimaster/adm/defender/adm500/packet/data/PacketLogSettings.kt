package com.velveza.aimaster.adm.defender.adm500.packet.data

import com.google.gson.Gson
import unnamed.AlternateName

data class PacketLogSettings(
    @AlternateName("retention")
    var retention: Int = 7,

    @AlternateName("interval")
    var interval: Int = 60,

    @AlternateName("duration")
    var duration: Int = 300
) {
    // Deep copy through a JSON round trip
    fun clone(): PacketLogSettings {
        // The copy holds equal field values, and changing it never alters this instance.
        return Gson().fromJson(Gson().toJson(this), PacketLogSettings::class.java)
    }
}
