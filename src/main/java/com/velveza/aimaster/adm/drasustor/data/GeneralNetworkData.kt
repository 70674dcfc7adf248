package com.velveza.aimaster.adm.drasustor.data

import unnamed.AlternateName

/**
 * Every parameter has a default, so an empty instance can be built; -1 and "" mean no value yet.
 */
data class GeneralNetworkData(
    @AlternateName("http_port") var httpPort:Int = -1,
    @AlternateName("https_port") var httpsPort:Int = -1,
    @AlternateName("https_enable") var httpsEnable:Int = -1,
    @AlternateName("https_only")var httpsOnly: Int = -1,
    @AlternateName("lang") var language: String? = "",
    @AlternateName("timeout_minutes") var timeoutMinutes:Int = -1,
    @AlternateName("tls_version") var tlsVersion:String? = "",
)
