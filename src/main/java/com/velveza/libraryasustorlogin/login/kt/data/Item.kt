/*
 * Holds one app entry from a JSON reply, with each mutable field filled by Gson from its
 * SerializedName key.
 */
package com.velveza.libraryasustorlogin.login.kt.data

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Gson can use the no-arg constructor and absent keys stay false,
 * empty or 0; package is a Kotlin keyword, hence appPackage.
 */
data class Item(
    @field:SerializedName("enabled")
    var enabled: Boolean = false,
    @field:SerializedName("icon")
    var icon: String = "",
    @field:SerializedName("lock_enable")
    var lockEnable: Boolean = false,
    @field:SerializedName("name")
    var name: String = "",
    @field:SerializedName("package")
    var appPackage: String = "",
    @field:SerializedName("progress")
    var progress: Int = 0,
    @field:SerializedName("status")
    var status: Int = 0,
    @field:SerializedName("version")
    var version: String = ""
)
