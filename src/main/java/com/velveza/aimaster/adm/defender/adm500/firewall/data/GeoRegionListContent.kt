/*
 * Holds the country names for one continent; continent is mutable, and the defaults fill keys
 * missing from the JSON.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.data

import com.google.gson.annotations.SerializedName

data class GeoRegionListContent(
    @field:SerializedName("continent")
    var continent:String = "",
    @field:SerializedName("country")
    val country: List<String> = emptyList()
)
