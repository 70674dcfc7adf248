package com.velveza.aimaster.adm.access.control.v2.data

import unnamed.AlternateName

data class App(
    @AlternateName("name") val name: String?,
    @AlternateName("app") val packageName: String?,
    @AlternateName("editable") val editable: Boolean
) {
    override fun equals(other: Any?): Boolean = other is App && other.packageName == packageName
    override fun hashCode(): Int = packageName?.hashCode() ?: 0
}
