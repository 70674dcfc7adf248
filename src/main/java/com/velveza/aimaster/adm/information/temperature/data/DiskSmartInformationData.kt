/*
 * Holds a response's success flag and its disk list, which may be null when absent.
 */
package com.velveza.aimaster.adm.information.temperature.data

import com.google.gson.annotations.SerializedName

data class DiskSmartInformationData(
        @SerializedName("disks")
        val disks: List<Disk>?,
        @SerializedName("success")
        val success: Boolean
)
