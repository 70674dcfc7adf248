/*
 * Temperature readings are kept as nullable strings, with optional Disk and DiskBox lists, and
 * each property is keyed through qq2.
 */
package com.velveza.aimaster.adm.systeminfo.bean

import unnamed.qq2

data class TemperatureData(
    @qq2("systemTemperature") val systemTemperature: String?,
    @qq2("cpuTemperature") val cpuTemperature: String?,
    @qq2("diskTemperature") val diskTemperature: List<Disk>?,
    @qq2("diskBoxList") val diskBoxList: List<DiskBox>?,
)
