/*
 * Holds one volume's quota and usage; only the quota value is mutable, and equality and hashing
 * use the volume id alone.
 */
package com.velveza.aimaster.adm.access.control.v2.data

import com.google.gson.annotations.SerializedName

data class Quota(
    @SerializedName("volume") val id: Int,
    @SerializedName("quota") var quota: Double,
    @SerializedName("used") val used: Double,
    @SerializedName("fs") val fileSystem: String?,
) {
    override fun equals(other: Any?): Boolean = other is Quota && other.id == id
    override fun hashCode(): Int = id.hashCode()
}
