/*
 * Holds a manual capture's start time, length and the device's date, time and offset settings, and
 * turns them into a time-range label and a file-safe name. Call initial before getDisplayName;
 * until every checked field is set, the label is empty.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.data

import com.google.gson.annotations.SerializedName
import unnamed.DateTimeFormats

data class ManualPacketInformation(
    @SerializedName("manualCaptureTimestamp")
    var timeStamp: Long = -1,
    @SerializedName("manualCaptureInterval")
    var interval: Int = -1,
    @SerializedName("manualCaptureFileSize")
    var size: Long = -1,

    @SerializedName("dateFormat")
    var dateFormat: Int = -1,
    @SerializedName("timeFormat")
    var timeFormat: Int = -1,
    @SerializedName("gmtOffset")
    var gmtOffset: Int = -1
) {

    /**
     * Only -1 marks a field as unset; size is not checked.
     */
    private val isInitialized: Boolean
        get() = timeStamp != -1L
                && interval != -1
                && dateFormat != -1
                && timeFormat != -1
                && gmtOffset != -1

    fun getDisplayName(): String =
        if (isInitialized) {
            val instant = (timeStamp) * 1000L
            val start = DateTimeFormats.formatDateTimeWithOffset(
                dateFormat,
                timeFormat,
                gmtOffset,
                instant, 0
            )
            // The end time is the start plus the interval in seconds: timeStamp 1000 and interval
            // 60 give 1060, which becomes 1060000 ms.
            val instantEnd = (timeStamp + interval) * 1000L
            val end = DateTimeFormats.formatDateTimeWithOffset(
                dateFormat,
                timeFormat,
                gmtOffset,
                instantEnd, 0
            )
            "$start - $end"
        } else
            ""

    fun getFileSize(): Long = 0L

    /**
     * Colons and slashes become underscores so the label can serve as a file name; an
     * uninitialized record gives an empty name.
     */
    fun getSaveName(): String = getDisplayName().replace(":", "_").replace("/", "_")

    fun initial(
        manualStatus: CaptureStatus?,
        dateTimeFormat: Triple<Int, Int, Int>?
    ) {
        timeStamp = manualStatus?.manualCaptureTimestamp ?: -1
        interval = manualStatus?.manualCaptureInterval ?: -1

        dateFormat = dateTimeFormat?.first ?: -1
        timeFormat = dateTimeFormat?.second ?: -1
        gmtOffset = dateTimeFormat?.third ?: -1
    }
}
