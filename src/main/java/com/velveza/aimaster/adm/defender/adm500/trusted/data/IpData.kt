package com.velveza.aimaster.adm.defender.adm500.trusted.data

import unnamed.AlternateName

data class IpData(
    @AlternateName("ip")
    var ip: String? = null,
    @AlternateName("ip2")
    var ip2: String? = null,
    @AlternateName("continent")
    var continent: String? = null,
    @AlternateName("country")
    var country: String? = null,
    @AlternateName("subdivision")
    var subdivision: String? = null,
    @AlternateName("city")
    var city: String? = null,
    // trusted rule type
    // 0 = only one IP
    // 1 = IP range
    // 2 = subnet
    @AlternateName("rule_type")
    var ruleType: Int = 0
) {
    /**
     * Type 1 shows the range as "ip ~ ip2", type 2 as "ip / ip2"; any other type shows ip alone,
     * or empty when null.
     */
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
