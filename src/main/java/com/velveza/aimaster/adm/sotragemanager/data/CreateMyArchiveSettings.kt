/*
 * Holds mutable settings for creating an archive, which Gson serializes under the listed keys;
 * defaults are ext4, with encryption, auto-mount and export all false.
 */
package com.velveza.aimaster.adm.sotragemanager.data

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also provides a no-argument constructor; disk is the
 * only nullable property and starts as null.
 */
data class CreateMyArchiveSettings(
    @field:SerializedName("disk") var disk: Disk? = null,
    @field:SerializedName("alias") var alias: String = "",
    @field:SerializedName("fileSystemType") var fileSystemType: String = "ext4",
    @field:SerializedName("isEncrypt") var isEncrypt: Boolean = false,
    @field:SerializedName("password") var password: String = "",
    @field:SerializedName("confirmPassword") var confirmPassword: String = "",
    @field:SerializedName("isAutoMount") var isAutoMount: Boolean = false,
    @field:SerializedName("isExport") var isExport: Boolean = false
)
