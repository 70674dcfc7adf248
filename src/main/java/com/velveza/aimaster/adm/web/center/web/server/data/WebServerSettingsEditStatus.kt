/*
 * Holds the validation outcome for the port, secured port and cache size fields, each defaulting
 * to its pass state.
 */
package com.velveza.aimaster.adm.web.center.web.server.data

import com.google.gson.annotations.SerializedName

internal data class WebServerSettingsEditStatus(
    @SerializedName("portStatus")
    var portStatus: PortStatus = PortPass,

    @SerializedName("securedPortStatus")
    var securedPortStatus: PortStatus = PortPass,

    @SerializedName("cacheSizeStatus")
    var cacheSizeStatus: CacheSizeStatus = CacheSizePass,
) {
    /**
     * True only when all three fields hold their pass objects; any error subtype makes it false.
     */
    fun isPass() = (portStatus is PortPass) &&
            (securedPortStatus is PortPass) &&
            (cacheSizeStatus is CacheSizePass)
}
