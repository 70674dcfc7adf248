/*
 * Represents one file or directory entry from a JSON listing, shown to display code through
 * DisplayNameItem.
 */
package com.velveza.aimaster.adm.usbbackup.bean

import com.google.gson.annotations.SerializedName
import unnamed.DisplayNameItem

data class FileItem(
    @SerializedName("name") val name: String?,
    @SerializedName("path") val path: String?,
    @SerializedName("permission") val permission: Int,
    @SerializedName("dir_type") val directoryType: Int,
    @SerializedName("type") val type: String?,
    @SerializedName("check_box") val checkBox: Int
) : DisplayNameItem {
    /**
     * A null name yields an empty string, so callers never receive null.
     */
    override fun getDisplayName(): String {
        return name ?: ""
    }
}
