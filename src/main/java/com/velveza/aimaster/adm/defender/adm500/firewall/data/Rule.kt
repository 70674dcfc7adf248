package com.velveza.aimaster.adm.defender.adm500.firewall.data

import unnamed.AlternateName

/**
 * Only addressMode and country can be reassigned in place; any other change needs copy(). Keys
 * cannot be inferred from property names: interfaceName, for instance, is paired with "Ifname".
 */
data class Rule(
    @field:AlternateName("Enable")
    val enable: Boolean,
    @field:AlternateName("Name")
    val name: String?,
    @field:AlternateName("UUID")
    val uuid: String?,
    @field:AlternateName("AddressMode")
    var addressMode: Int,
    @field:AlternateName("Country")
    var country: String?,
    @field:AlternateName("GlobalSection")
    val globalSection: Boolean,
    @field:AlternateName("IP")
    val ip: String?,
    @field:AlternateName("Ports")
    val ports: String?,
    @field:AlternateName("IPType")
    val ipType: Int,
    @field:AlternateName("Ifname")
    val interfaceName: String?,
    @field:AlternateName("Interface_Display_Name")
    val interfaceDisplayName: String?,
    @field:AlternateName("Interface_Section_Name")
    val interfaceSectionName: String?,
    @field:AlternateName("Policy")
    val policy: Int,
    @field:AlternateName("PortMode")
    val portMode: Int,
    @field:AlternateName("Prefix")
    val prefix: Int,
    @field:AlternateName("Protocol")
    val protocol: Int,
    @field:AlternateName("Service")
    val service: String?,
    @field:AlternateName("Subnet")
    val subnet: String?,
    @field:AlternateName("Status")
    val status: Int
)
