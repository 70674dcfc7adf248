package com.velveza.aimaster.adm.defender.adm500.packet.data

import unnamed.AlternateName
import unnamed.DateTimeFormats

data class PacketEvent(
    @AlternateName("StartTime")
    val startTime: Long,
    @AlternateName("EndTime")
    val endTime: Long,
    @AlternateName("Events")
    val networkInterfaces: MutableList<PacketNetworkInterface>,

    @AlternateName("dateFormat")
    var dateFormat: Int,
    @AlternateName("timeFormat")
    var timeFormat: Int,
    @AlternateName("gmtOffset")
    var gmtOffset: Int
) {
    /**
     * startTime and endTime are seconds; multiplying by 1000 gives milliseconds, e.g. 1700000000
     * becomes 1700000000000.
     */
    fun getDisplayName(): String {
        val start = DateTimeFormats.formatDateTimeWithOffset(
            dateFormat, timeFormat, gmtOffset, startTime * 1000L
        )
        val end = DateTimeFormats.formatDateTimeWithOffset(
            dateFormat, timeFormat, gmtOffset, endTime * 1000L
        )
        return "$start - $end"
    }
}
