/*
 * Holds continent names; because every parameter has a default, Gson gets a no-argument
 * constructor, so a missing key yields an empty list.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.data

import com.google.gson.annotations.SerializedName

data class GeoContinentListContent(
    @field:SerializedName("continent")
    val continent: List<String> = emptyList()
)
