/*
 * Gson-mapped share folder record whose equality rests on its name alone.
 */
package com.velveza.aimaster.adm.access.control.v2.data

import com.google.gson.annotations.SerializedName

data class ShareFolder(
    @SerializedName("name") val name: String?,
    @SerializedName("access") var access: Int,
    @SerializedName("group_access") val groupAccess: Int,
) {
    /**
     * Differing access values still compare equal, and hashCode hashes only the name to agree with
     * this.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ShareFolder)
            return other.name == this.name
        return false
    }

    override fun hashCode(): Int = name?.hashCode() ?: 0
}
