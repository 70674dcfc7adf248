/*
 * Holds one blocked IP entry that Gson maps from JSON, along with output format settings, and
 * builds its display message.
 */
package com.velveza.aimaster.adm.defender.adm500.black.data

import android.content.Context

import com.velveza.aimaster.R

import com.google.gson.annotations.SerializedName
import unnamed.DateTimeFormats
import unnamed.ParcelUtils

data class AutoBlackIpData(
    @SerializedName("ip")
    val ip: String?,
    @SerializedName("blocktime")
    val blockTime: Int,
    @SerializedName("jointime")
    val joinSecondTime: Long,
    @SerializedName("remaintime") // Remaining time in minutes
    val remainMinuteTime: Long,

    // Output setting
    @SerializedName("dateFormat")
    var dateFormat: Int,
    @SerializedName("timeFormat")
    var timeFormat: Int,
    @SerializedName("gmtOffset")
    var gmtOffset: Int
) {
    fun getBlockTimeMessage(context: Context): String {
        var message = ParcelUtils.getLabel(context, blockTime)
        // A blockTime of zero gives only the label; any other value appends the remaining reset
        // time.
        if(blockTime != 0) {
            // This local shadows the blockTime property; minutes become seconds here, so 5 becomes
            // 300.
            val blockTime = DateTimeFormats.formatDuration(
                context,
                remainMinuteTime * 60
            )
            message += " (" + context.getString(R.string.defender_black_ip_resetting_time) + " : " + blockTime + ")"
        }
        return message
    }
}
