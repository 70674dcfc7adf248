package com.velveza.aimaster.adm.usbbackup.bean

import unnamed.AlternateName
import unnamed.DisplayNameItem

data class FileItem(
    @AlternateName("name") val name: String?,
    @AlternateName("path") val path: String?,
    @AlternateName("permission") val permission: Int,
    @AlternateName("dir_type") val directoryType: Int,
    @AlternateName("type") val type: String?,
    @AlternateName("check_box") val checkBox: Int
) : DisplayNameItem {
    /**
     * A null name shows as an empty string, so getDisplayName never returns null.
     */
    override fun getDisplayName(): String {
        return name ?: ""
    }
}
