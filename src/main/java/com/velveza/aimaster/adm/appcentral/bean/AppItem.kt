package com.velveza.aimaster.adm.appcentral.bean

import com.google.gson.annotations.SerializedName

/**
 * All properties are non-null and have no defaults, so each must be supplied. The SerializedName
 * strings keep hyphenated keys such as "preserve-setting", which Kotlin property names cannot
 * spell.
 */
data class AppItem (
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("package")
    val packageName: String,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("beta")
    val beta: Boolean,
    @field:SerializedName("enabled")
    val enabled: Boolean,
    @field:SerializedName("icon")
    val icon: String,
    @field:SerializedName("maintainer")
    val maintainer: String,
    @field:SerializedName("preserve-setting")
    val preserveSetting: String,
    @field:SerializedName("progress")
    val progress: Int,
    @field:SerializedName("revision")
    val revision: String,
    @field:SerializedName("show-icon")
    val showIcon: Boolean,
    @field:SerializedName("status")
    val status: Int,
    @field:SerializedName("version")
    val version: String
)
