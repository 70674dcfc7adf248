/*
 * Top-level response holding the box list under the key diskbox, plus a success flag.
 */
package com.velveza.aimaster.adm.sotragemanager.data

import com.google.gson.annotations.SerializedName

data class DiskBoxContent(
    @SerializedName("diskbox")
    val diskBoxList: List<DiskBox>,
    @SerializedName("success")
    val success: Boolean
)
