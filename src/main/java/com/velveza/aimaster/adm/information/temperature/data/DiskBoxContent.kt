/*
 * Holds a JSON response with a list of disk boxes and a success flag.
 */
package com.velveza.aimaster.adm.information.temperature.data

import com.google.gson.annotations.SerializedName

data class DiskBoxContent(
        @SerializedName("diskbox")
        val diskBoxList: List<DiskBox>,
        @SerializedName("success")
        val success: Boolean
)
