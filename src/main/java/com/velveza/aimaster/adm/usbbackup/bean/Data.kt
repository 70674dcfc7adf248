package com.velveza.aimaster.adm.usbbackup.bean

import unnamed.AlternateName

/**
 * One entry of BackupSettings.data; way is fixed, the other fields are editable.
 */
data class Data(
    @AlternateName("way") val way: String?,
    @AlternateName("backup way") var backupWay: String?,
    @AlternateName("local directories") var localDirectories: String?,
    @AlternateName("folder format") var folderFormat: String?
)
