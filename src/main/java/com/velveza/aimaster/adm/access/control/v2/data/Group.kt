/*
 * Describes one group; equality and hashing use only gid, so same-gid groups match in sets despite
 * differing name or description.
 */
package com.velveza.aimaster.adm.access.control.v2.data

import com.google.gson.annotations.SerializedName

data class Group(
    @SerializedName("gid") val gid: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?
) {
    override fun equals(other: Any?): Boolean = other is Group && other.gid == gid
    override fun hashCode(): Int = gid.hashCode()
}
