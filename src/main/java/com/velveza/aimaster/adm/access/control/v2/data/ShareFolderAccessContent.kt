/*
 * Wraps a parsed share folder list with a total and success flag, and deep-copies itself through a
 * Gson round trip.
 */
package com.velveza.aimaster.adm.access.control.v2.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ShareFolderAccessContent(
    @SerializedName("datas") val data: List<ShareFolder>,
    @SerializedName("total") val total: Int,
    @SerializedName("success") val success: Boolean,
) {
    /**
     * The JSON round trip builds new ShareFolder objects, so setting access on the copy leaves
     * this instance untouched.
     */
    fun clone(): ShareFolderAccessContent =
        Gson().fromJson(Gson().toJson(this), ShareFolderAccessContent::class.java)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareFolderAccessContent) return false

        // List equality goes through ShareFolder.equals, so only names and their order matter
        // here.
        if (data != other.data) return false
        if (total != other.total) return false
        if (success != other.success) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + total
        result = 31 * result + success.hashCode()
        return result
    }

}
