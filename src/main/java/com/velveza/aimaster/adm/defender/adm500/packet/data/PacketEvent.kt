/*
 * One logged packet event from start to end seconds, with its interfaces and the display settings
 * used to label it as a time range.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.data

import com.google.gson.annotations.SerializedName
import unnamed.DateTimeFormats

data class PacketEvent(
    @SerializedName("StartTime")
    val startTime: Long,
    @SerializedName("EndTime")
    val endTime: Long,
    @SerializedName("Events")
    val networkInterfaces: MutableList<PacketNetworkInterface>,

    @SerializedName("dateFormat")
    var dateFormat: Int,
    @SerializedName("timeFormat")
    var timeFormat: Int,
    @SerializedName("gmtOffset")
    var gmtOffset: Int
) {
    fun getDisplayName(): String {
        // Seconds are multiplied by 1000 before formatting, and both ends share the same format
        // and offset fields.
        val start = DateTimeFormats.formatDateTimeWithOffset(
            dateFormat, timeFormat, gmtOffset, startTime * 1000L, 0
        )
        val end = DateTimeFormats.formatDateTimeWithOffset(
            dateFormat, timeFormat, gmtOffset, endTime * 1000L, 0
        )
        return "$start - $end"
    }
}
