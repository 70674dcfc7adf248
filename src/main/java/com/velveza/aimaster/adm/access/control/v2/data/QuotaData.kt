/*
 * Maps one volume's default quota entry: file system, quota amount and volume id.
 */
package com.velveza.aimaster.adm.access.control.v2.data

import com.google.gson.annotations.SerializedName

data class QuotaData(
    @SerializedName("fs") val fileSystem: String?,
    @SerializedName("quota") val quota: Double,
    @SerializedName("volume") val id: Int
)
