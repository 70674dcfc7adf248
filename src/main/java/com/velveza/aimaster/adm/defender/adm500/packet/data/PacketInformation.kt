/*
 * Describes one stored capture file and derives from it a time-range label taken from its name, a
 * size in bytes, and a file-safe name.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.data

import com.google.gson.annotations.SerializedName
import unnamed.DateTimeFormats

data class PacketInformation(
    @SerializedName("Capture_File_Name")
    val fileName: String?,
    @SerializedName("Capture_File_Size_KB")
    val fileSizeKB: Double,

    @SerializedName("dateFormat")
    var dateFormat: Int,
    @SerializedName("timeFormat")
    var timeFormat: Int,
    @SerializedName("gmtOffset")
    var gmtOffset: Int
) {

    // The file name holds the start and end times in seconds, joined by "-"
    fun getDisplayName(): String =
        if (fileName.isNullOrEmpty() || !fileName.contains("-")) {
            "ADM Defender"
        } else {
            // Only the first two pieces are used; a piece that is not a whole number makes toLong
            // throw NumberFormatException.
            val timestamp = fileName.split("-")
            val start = DateTimeFormats.formatDateTimeWithOffset(
                dateFormat,
                timeFormat,
                gmtOffset,
                timestamp[0].trim().toLong() * 1000L, 0
            )
            val end = DateTimeFormats.formatDateTimeWithOffset(
                dateFormat,
                timeFormat,
                gmtOffset,
                timestamp[1].trim().toLong() * 1000L, 0
            )
            "$start - $end"
        }

    /**
     * Kilobytes are converted to bytes and truncated, so 1.5 KB gives 1536.
     */
    fun getFileSize(): Long = (fileSizeKB * 1024).toLong()

    /**
     * Names without a dash fall back to the fixed label, so all of them share one save name.
     */
    fun getSaveName(): String = getDisplayName().replace("/", "_").replace(":", "_")
}
