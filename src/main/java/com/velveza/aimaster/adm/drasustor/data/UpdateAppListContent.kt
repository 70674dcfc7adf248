package com.velveza.aimaster.adm.drasustor.data

import unnamed.AlternateName

/**
 * total is a separate field, and nothing here ties it to items.size.
 */
data class UpdateAppListContent(
    @AlternateName("items")
    val items: List<Item>,
    @AlternateName("nas-mode")
    val nasMode: Int,
    @AlternateName("success")
    val success: Boolean,
    @AlternateName("total")
    val total: Int,
    @AlternateName("type")
    val type: String?,
    @AlternateName("update")
    val update: Int
)
