package com.velveza.aimaster.adm.access.control.v2.data

import unnamed.AlternateName

data class QuotaData(
    @AlternateName("fs") val fileSystem: String?,
    @AlternateName("quota") val quota: Double,
    @AlternateName("volume") val id: Int
)
