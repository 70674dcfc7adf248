/*
 * Gson model of one package entry, with hyphenated keys such as installed-version mapped onto
 * camelCase properties; packageName carries the package key.
 */
package com.velveza.aimaster.adm.drasustor.data

import com.google.gson.annotations.SerializedName

/**
 * With no constructor defaults, Gson leaves keys missing from the JSON as null, 0 or false, even
 * in non-null properties such as id.
 */
data class Item(
    @SerializedName("beta")
    val beta: Boolean,
    @SerializedName("category")
    val category: String?,
    @SerializedName("changes")
    val changes: String?,
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("installed-version")
    val installedVersion: String?,
    @SerializedName("maintainer")
    val maintainer: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("package")
    val packageName: String?,
    @SerializedName("preserve-setting")
    val preserveSetting: String?,
    @SerializedName("progress")
    val progress: Int,
    @SerializedName("revision")
    val revision: String?,
    @SerializedName("show-icon")
    val showIcon: Boolean,
    @SerializedName("status")
    val status: Int,
    @SerializedName("version")
    val version: String?
)
