/*
 * Models one blocked IP entry parsed by Gson; the format fields are vars so the page source can
 * fill them in after parsing.
 */
package com.velveza.aimaster.adm.defender.adm500.risk.data

import android.content.Context

import com.velveza.aimaster.R

import com.google.gson.annotations.SerializedName
import unnamed.DateTimeFormats

data class AbuseIpDbIpData(
    @SerializedName("ip") val ip: String?,
    @SerializedName("blocktime") val blockTime: Int,
    @SerializedName("jointime") val joinTime: Long,
    @SerializedName("remaintime") val remainTime: Long,
    @SerializedName("dateFormat") var dateFormat: Int,
    @SerializedName("timeFormat") var timeFormat: Int,
    @SerializedName("gmtOffset") var gmtOffset: Int,
) {
    fun getBlockTimeMessage(context: Context): String {
        return if (blockTime == 0) {
            context.getString(R.string.permanent)
        } else {
            // A nonzero blockTime formats remainTime scaled by 60, so a remainTime of 5 is passed
            // on as 300.
            DateTimeFormats.formatDuration(context, remainTime * 60)
        }
    }
}
