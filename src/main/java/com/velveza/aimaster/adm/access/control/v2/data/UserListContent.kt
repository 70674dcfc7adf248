/*
 * Holds a parsed user list with its total and success flag, and defines equality over all three
 * fields.
 */
package com.velveza.aimaster.adm.access.control.v2.data

import com.google.gson.annotations.SerializedName

data class UserListContent(
    @SerializedName("userList") val userList: List<UserStatus>,
    @SerializedName("total") val total: Int,
    @SerializedName("success") val success: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserListContent) return false

        if (userList != other.userList) return false
        if (total != other.total) return false
        if (success != other.success) return false

        return true
    }

    /**
     * Folds the list hash, total and success together with multiplier 31, so equal instances
     * always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = userList.hashCode()
        result = 31 * result + total
        result = 31 * result + success.hashCode()
        return result
    }

}
