package com.velveza.aimaster.adm.appcentral.bean

import unnamed.AlternateName

/**
 * All properties are non-null and have no defaults, so each must be supplied. The AlternateName
 * strings keep hyphenated keys such as "preserve-setting", which Kotlin property names cannot
 * spell.
 */
data class AppItem (
    @field:AlternateName("id")
    val id: Int,
    @field:AlternateName("package")
    val packageName: String,
    @field:AlternateName("name")
    val name: String,
    @field:AlternateName("beta")
    val beta: Boolean,
    @field:AlternateName("enabled")
    val enabled: Boolean,
    @field:AlternateName("icon")
    val icon: String,
    @field:AlternateName("maintainer")
    val maintainer: String,
    @field:AlternateName("preserve-setting")
    val preserveSetting: String,
    @field:AlternateName("progress")
    val progress: Int,
    @field:AlternateName("revision")
    val revision: String,
    @field:AlternateName("show-icon")
    val showIcon: Boolean,
    @field:AlternateName("status")
    val status: Int,
    @field:AlternateName("version")
    val version: String
)
