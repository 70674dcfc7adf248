package com.velveza.aimaster.adm.access.control.v2.data

import unnamed.AlternateName

data class Quota(
    @AlternateName("volume") val id: Int,
    @AlternateName("quota") var quota: Double,
    @AlternateName("used") val used: Double,
    @AlternateName("fs") val fileSystem: String?,
) {
    override fun equals(other: Any?): Boolean = other is Quota && other.id == id
    override fun hashCode(): Int = id.hashCode()
}
