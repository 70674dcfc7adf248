package com.velveza.aimaster.adm.access.control.v2.data

import unnamed.AlternateName

data class DefaultQuotaListContent(
    @AlternateName("all_zero") val allZero: Int,
    @AlternateName("datas") val list: List<QuotaData>,
    @AlternateName("total") val total: Int,
    @AlternateName("success") val success: Boolean
)
