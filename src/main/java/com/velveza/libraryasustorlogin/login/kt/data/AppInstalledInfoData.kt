package com.velveza.libraryasustorlogin.login.kt.data

/**
 * isAuthorized has no default and must be supplied. Every other field defaults to empty, false or
 * zero.
 */
data class AppInstalledInfoData(
    @AlternateName("isAuthorized")
    var isAuthorized: Boolean,
    @AlternateName("items")
    var items: List<Item> = listOf(),
    @AlternateName("success")
    var success: Boolean = false,
    @AlternateName("total")
    var total: Int = 0,
    @AlternateName("update")
    var update: Int = 0
)
