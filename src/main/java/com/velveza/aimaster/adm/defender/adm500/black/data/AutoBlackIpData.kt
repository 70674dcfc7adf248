package com.velveza.aimaster.adm.defender.adm500.black.data

import android.content.Context

import com.velveza.aimaster.R

import unnamed.AlternateName
import unnamed.DateTimeFormats
import unnamed.ParcelUtils

data class AutoBlackIpData(
    @AlternateName("ip")
    val ip: String?,
    @AlternateName("blocktime")
    val blockTime: Int,
    @AlternateName("jointime")
    val joinSecondTime: Long,
    @AlternateName("remaintime") // Remaining time in minutes
    val remainMinuteTime: Long,

    // Output setting
    @AlternateName("dateFormat")
    var dateFormat: Int,
    @AlternateName("timeFormat")
    var timeFormat: Int,
    @AlternateName("gmtOffset")
    var gmtOffset: Int
) {
    /**
     * Returns the label for blockTime; a nonzero blockTime also gets the remaining reset time
     * appended.
     */
    fun getBlockTimeMessage(context: Context): String {
        var str = ParcelUtils.getLabel(context, blockTime)
        if(blockTime != 0) {
            // This local shadows the blockTime property; remainMinuteTime is in minutes, so 5
            // becomes 300 seconds here.
            val blockTime = DateTimeFormats.formatDuration(
                context,
                remainMinuteTime * 60
            )
            str += " (" + context.getString(R.string.defender_black_ip_resetting_time) + " : " + blockTime + ")"
        }
        return str
    }
}
