/*
 * Describes one app entry from a response; two entries are equal when their package names match,
 * whatever their name or editable flag.
 */
package com.velveza.aimaster.adm.access.control.v2.data

import com.google.gson.annotations.SerializedName

data class App(
    @SerializedName("name") val name: String?,
    @SerializedName("app") val packageName: String?,
    @SerializedName("editable") val editable: Boolean
) {
    override fun equals(other: Any?): Boolean = other is App && other.packageName == packageName
    override fun hashCode(): Int = packageName?.hashCode() ?: 0
}
