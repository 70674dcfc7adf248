package com.velveza.libraryasustorlogin.login.kt.data

import unnamed.AlternateName

/**
 * Key casing differs: "Name" is capitalised, "display" lowercase; keep both exact.
 */
data class If(
    @field:AlternateName("Name")
    val name: String,
    @field:AlternateName("display")
    val display: String
)
