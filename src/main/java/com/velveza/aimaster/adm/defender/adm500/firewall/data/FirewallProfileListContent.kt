/*
 * A profile-list response: Gson fills profiles from "Profiles" and reads success as a raw string.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.data

import com.google.gson.annotations.SerializedName

data class FirewallProfileListContent(
    @field:SerializedName("Profiles")
    val profiles: List<FirewallProfile>,
    @field:SerializedName("success")
    val success: String?
)
