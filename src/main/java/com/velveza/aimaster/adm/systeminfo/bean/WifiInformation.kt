/*
 * Wraps the non-null WifiData list (key "datas") with a success flag.
 */
package com.velveza.aimaster.adm.systeminfo.bean

import unnamed.qq2

data class WifiInformation(
    @qq2("datas") val list: List<WifiData>,
    @qq2("success") val success: Boolean,
)
