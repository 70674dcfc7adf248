package com.velveza.aimaster.adm.sotragemanager.data

import unnamed.AlternateName

/**
 * Fields bind to their AlternateName keys; only alias, boxName and state may be null.
 */
data class Archive(
    @field:AlternateName("aid") val aid: Int,
    @field:AlternateName("boxid") val boxId: Int,
    @field:AlternateName("alias") val alias: String?,
    @field:AlternateName("boxname") val boxName: String?,
    @field:AlternateName("port") val port: Int,
    @field:AlternateName("state") val state: String?
)
