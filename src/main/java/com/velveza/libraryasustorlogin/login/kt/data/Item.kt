package com.velveza.libraryasustorlogin.login.kt.data

import unnamed.AlternateName

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor. The "package"
 * key maps to appPackage because package is a keyword.
 */
data class Item(
    @field:AlternateName("enabled")
    var enabled: Boolean = false,
    @field:AlternateName("icon")
    var icon: String = "",
    @field:AlternateName("lock_enable")
    var lockEnable: Boolean = false,
    @field:AlternateName("name")
    var name: String = "",
    @field:AlternateName("package")
    var appPackage: String = "",
    @field:AlternateName("progress")
    var progress: Int = 0,
    @field:AlternateName("status")
    var status: Int = 0,
    @field:AlternateName("version")
    var version: String = ""
)
