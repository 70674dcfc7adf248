package com.velveza.aimaster.adm.drasustor.data

import unnamed.AlternateName

/**
 * Hyphenated keys such as installed-version can't be Kotlin names, so the annotation maps them. No
 * field has a default, so every value must be supplied when an instance is built.
 */
data class Item(
    @AlternateName("beta")
    val beta: Boolean,
    @AlternateName("category")
    val category: String?,
    @AlternateName("changes")
    val changes: String?,
    @AlternateName("enabled")
    val enabled: Boolean,
    @AlternateName("icon")
    val icon: String?,
    @AlternateName("id")
    val id: Int,
    @AlternateName("installed-version")
    val installedVersion: String?,
    @AlternateName("maintainer")
    val maintainer: String?,
    @AlternateName("name")
    val name: String?,
    @AlternateName("package")
    val packageName: String?,
    @AlternateName("preserve-setting")
    val preserveSetting: String?,
    @AlternateName("progress")
    val progress: Int,
    @AlternateName("revision")
    val revision: String?,
    @AlternateName("show-icon")
    val showIcon: Boolean,
    @AlternateName("status")
    val status: Int,
    @AlternateName("version")
    val version: String?
)
