/*
 * Holds one firewall profile as Gson reads it: name, description, UUID, an integer owner code, and
 * its ordered list of Rule entries.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.data

import com.google.gson.annotations.SerializedName

data class FirewallProfile(
    @field:SerializedName("Name")
    val name: String?,
    @field:SerializedName("Description")
    val description: String?,
    @field:SerializedName("UUID")
    val uuid: String?,
    @field:SerializedName("Owner")
    val owner: Int,
    @field:SerializedName("Rules")
    val rules: ArrayList<Rule>
)
