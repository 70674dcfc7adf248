package com.velveza.aimaster.adm.access.control.v2.data

import unnamed.AlternateName

data class ShareFolder(
    @AlternateName("name") val name: String?,
    @AlternateName("access") var access: Int,
    @AlternateName("group_access") val groupAccess: Int,
) {
    /**
     * Equality and hash use the name alone, ignoring access and groupAccess.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ShareFolder)
            return other.name == this.name
        return false
    }

    override fun hashCode(): Int = name?.hashCode() ?: 0
}
