/*
 * Gson model that carries one proxy port as app install info.
 */
package com.velveza.aimaster.adm.appcentral.bean

import com.google.gson.annotations.SerializedName

data class ProxyPortData(
    @field:SerializedName("port")
    val port: Int,
) : AppInstallInfo()
