/*
 * Describes one wifi entry: text fields are nullable, while channel, priority and signalStrength
 * are non-null Int values.
 */
package com.velveza.aimaster.adm.systeminfo.bean

import unnamed.qq2

data class WifiData(
    @qq2("Frequency") val frequency: String?,
    @qq2("authmode") val authMode: String?,
    @qq2("channel") val channel: Int,
    @qq2("cipher") val cipher: String?,
    @qq2("macaddr") val macAddress: String?,
    @qq2("mode") val mode: String?,
    @qq2("priority") val priority: Int,
    @qq2("protocol") val protocol: String?,
    @qq2("signal_strength") val signalStrength: Int,
    @qq2("ssid") val ssid: String?,
    @qq2("status") val status: String?,
)
