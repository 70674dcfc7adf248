package com.velveza.aimaster.adm.web.center.data

import unnamed.bu4

data class App(
    @field:bu4("package") val packageName: String?,
    @field:bu4("name") val name: String?,
    @field:bu4("version") val version: String?,

    @field:bu4("installed") val installed: Boolean,
    @field:bu4("enabled") val enabled: Boolean,

    @field:bu4("icon") val iconUrl: String?,
    @field:bu4("default") val default: Boolean,
    @field:bu4("webcenter") val webCenter: Boolean,

    @field:bu4("status") var status: Int = 0,
    @field:bu4("progress") var progress: Int = 0,
) {
    /**
     * Only status codes 1, 5 and 6 count as installing; any other value, including the default 0,
     * does not.
     */
    val isInstalling get() = status == 1 || status == 5 || status == 6
}
