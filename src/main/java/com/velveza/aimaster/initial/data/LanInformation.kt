package com.velveza.aimaster.initial.data

import unnamed.AlternateName

/**
 * The address, mask and DNS fields may be null; linked and speed are required Ints with no
 * defaults.
 */
data class LanInformation(
    @AlternateName("dns1")
    val dns1: String?,
    @AlternateName("dns2")
    val dns2: String?,
    @AlternateName("gateway")
    val gateway: String?,
    @AlternateName("ip")
    val ip: String?,
    @AlternateName("linked")
    val linked: Int,
    @AlternateName("mask")
    val mask: String?,
    @AlternateName("name")
    val name: String?,
    @AlternateName("speed")
    val speed: Int
)
