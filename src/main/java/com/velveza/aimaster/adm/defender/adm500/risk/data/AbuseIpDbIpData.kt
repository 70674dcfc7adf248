package com.velveza.aimaster.adm.defender.adm500.risk.data

import android.content.Context

import com.velveza.aimaster.R

import unnamed.AlternateName
import unnamed.DateTimeFormats

data class AbuseIpDbIpData(
    @AlternateName("ip") val ip: String?,
    @AlternateName("blocktime") val blockTime: Int,
    @AlternateName("jointime") val joinTime: Long,
    @AlternateName("remaintime") val remainTime: Long,
    @AlternateName("dateFormat") var dateFormat: Int,
    @AlternateName("timeFormat") var timeFormat: Int,
    @AlternateName("gmtOffset") var gmtOffset: Int,
) {
    /**
     * A blockTime of 0 means permanent; otherwise remainTime is multiplied by 60 before
     * formatting, so 5 becomes 300.
     */
    fun getBlockTimeMessage(context: Context): String {
        return if (blockTime == 0) {
            context.getString(R.string.permanent)
        } else {
            DateTimeFormats.formatDuration(context, remainTime * 60)
        }
    }
}
