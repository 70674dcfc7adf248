package com.velveza.aimaster.adm.access.control.v2.data

import unnamed.AlternateName

data class AppListContent(
    @AlternateName("items") val list: List<App>,
    @AlternateName("total") val total: Int,
    @AlternateName("success") val success: Boolean
)
