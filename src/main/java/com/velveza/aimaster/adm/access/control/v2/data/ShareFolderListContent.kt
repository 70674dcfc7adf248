/*
 * Holds a parsed list of name-only share folders with its total and success flag, compared by
 * value across all three fields.
 */
package com.velveza.aimaster.adm.access.control.v2.data

import com.google.gson.annotations.SerializedName

data class ShareFolderListContent(
    @SerializedName("datas") val list: List<ShareFolderData>,
    @SerializedName("total") val total: Int,
    @SerializedName("success") val success: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareFolderListContent) return false

        // Elements are compared through ShareFolderData.equals, so the lists match when the names
        // line up in the same order.
        if (list != other.list) return false
        if (total != other.total) return false
        if (success != other.success) return false

        return true
    }

    override fun hashCode(): Int {
        var result = list.hashCode()
        result = 31 * result + total
        result = 31 * result + success.hashCode()
        return result
    }

}
