/*
 * Name-only share folder entry parsed by Gson, which can be turned into a ShareFolder carrying
 * access values.
 */
package com.velveza.aimaster.adm.access.control.v2.data

import com.google.gson.annotations.SerializedName

data class ShareFolderData(
    @SerializedName("name") val name: String?,
) {
    /**
     * Both access values default to 0 when omitted, and the name passes through unchanged,
     * including null.
     */
    fun getShareFolderAccessData(
        access: Int = 0, groupAccess: Int = 0
    ) = ShareFolder(name, access, groupAccess)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareFolderData) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        return name?.hashCode() ?: 0
    }
}
