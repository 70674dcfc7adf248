package com.velveza.aimaster.adm.access.control.v2.data

import unnamed.AlternateName

data class Group(
    @AlternateName("gid") val gid: Int,
    @AlternateName("name") val name: String?,
    @AlternateName("description") val description: String?
) {
    override fun equals(other: Any?): Boolean = other is Group && other.gid == gid
    override fun hashCode(): Int = gid.hashCode()
}
