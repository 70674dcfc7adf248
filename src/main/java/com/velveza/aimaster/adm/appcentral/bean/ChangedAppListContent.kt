package com.velveza.aimaster.adm.appcentral.bean

import unnamed.bu4

/**
 * The key "nas-mode" is hyphenated, so it differs from the property name nasMode.
 */
data class ChangedAppListContent(
    @bu4("items")
    val items: List<AppItem>,
    @bu4("nas-mode")
    val nasMode: Int,
    @bu4("total")
    val total: Int,
    @bu4("type")
    val type: String,
    @bu4("update")
    val update: Int,
    @bu4("success")
    val success: Boolean
)
