/*
 * Holds one trusted IP rule mapped by Gson and turns it into display text; ruleType picks whether
 * ip is shown alone, as a range ending at ip2, or joined to ip2 with a slash.
 */
package com.velveza.aimaster.adm.defender.adm500.trusted.data

import com.google.gson.annotations.SerializedName

data class IpData(
    @SerializedName("ip")
    var ip: String? = null,
    @SerializedName("ip2")
    var ip2: String? = null,
    @SerializedName("continent")
    var continent: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("subdivision")
    var subdivision: String? = null,
    @SerializedName("city")
    var city: String? = null,
    // trusted rule type
    // 0 = only one IP
    // 1 = IP range
    // 2 = subnet
    @SerializedName("rule_type")
    var ruleType: Int = 0
) {
    fun getIpMessage(): String {
        return when (ruleType) {
            1 -> {
                "$ip ~ $ip2"
            }
            2 -> {
                "$ip / $ip2"
            }
            else -> ip ?: ""
        }
    }
}
