package com.velveza.aimaster.adm.sotragemanager.data

import unnamed.AlternateName

/**
 * Defaults: no disk, empty alias and passwords, ext4, and encryption, auto-mount and export all
 * off.
 */
data class CreateMyArchiveSettings(
    @field:AlternateName("disk") var disk: Disk? = null,
    @field:AlternateName("alias") var alias: String = "",
    @field:AlternateName("fileSystemType") var fileSystemType: String = "ext4",
    @field:AlternateName("isEncrypt") var isEncrypt: Boolean = false,
    @field:AlternateName("password") var password: String = "",
    @field:AlternateName("confirmPassword") var confirmPassword: String = "",
    @field:AlternateName("isAutoMount") var isAutoMount: Boolean = false,
    @field:AlternateName("isExport") var isExport: Boolean = false
)
