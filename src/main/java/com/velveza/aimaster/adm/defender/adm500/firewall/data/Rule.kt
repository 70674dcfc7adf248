/*
 * Describes one firewall rule as Gson reads it: enable flag, names, address, port, protocol,
 * interface and policy settings. Modes, types, policy and status stay raw Int codes, and the
 * nullable strings are null when the JSON omits them.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.data

import com.google.gson.annotations.SerializedName

/**
 * Only addressMode and country are var, so callers can rewrite them after parsing; as constructor
 * properties they still take part in equals, hashCode and copy.
 */
data class Rule(
    @field:SerializedName("Enable")
    val enable: Boolean,
    @field:SerializedName("Name")
    val name: String?,
    @field:SerializedName("UUID")
    val uuid: String?,
    @field:SerializedName("AddressMode")
    var addressMode: Int,
    @field:SerializedName("Country")
    var country: String?,
    @field:SerializedName("GlobalSection")
    val globalSection: Boolean,
    @field:SerializedName("IP")
    val ip: String?,
    @field:SerializedName("Ports")
    val ports: String?,
    @field:SerializedName("IPType")
    val ipType: Int,
    @field:SerializedName("Ifname")
    val interfaceName: String?,
    @field:SerializedName("Interface_Display_Name")
    val interfaceDisplayName: String?,
    @field:SerializedName("Interface_Section_Name")
    val interfaceSectionName: String?,
    @field:SerializedName("Policy")
    val policy: Int,
    @field:SerializedName("PortMode")
    val portMode: Int,
    @field:SerializedName("Prefix")
    val prefix: Int,
    @field:SerializedName("Protocol")
    val protocol: Int,
    @field:SerializedName("Service")
    val service: String?,
    @field:SerializedName("Subnet")
    val subnet: String?,
    @field:SerializedName("Status")
    val status: Int
)
