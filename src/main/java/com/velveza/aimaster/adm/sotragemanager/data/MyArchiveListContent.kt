/*
 * Holds the parsed archive list response; the 1stsata key, which is not a valid Kotlin name, maps
 * to firstSataSupportMyArchive.
 */
package com.velveza.aimaster.adm.sotragemanager.data

import com.google.gson.annotations.SerializedName

data class MyArchiveListContent(
    @SerializedName("1stsata")
    val firstSataSupportMyArchive: String,
    @SerializedName("archives")
    val archives: List<Archive>,
    @SerializedName("success")
    val success: Boolean
)
