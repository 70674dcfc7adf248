/*
 * Holds the fields of one system status reply, mapped from JSON by Gson: date and time formats,
 * clock parts, hardware identity, temperatures, fan speeds and a success flag.
 */
package com.velveza.aimaster.adm.information.nas.data

import com.google.gson.annotations.SerializedName

/**
 * Only dateFormat, timeFormat, memory, time and success are non-null primitives. All the other
 * fields are nullable, so a reply that leaves them out is still held.
 */
data class NasInformationContent(
    @SerializedName("DateFormat") val dateFormat: Int,
    @SerializedName("TimeFormat") val timeFormat: Int,
    @SerializedName("timezone") val timezone: String?,
    @SerializedName("uptime") val uptime: String?,
    @SerializedName("cpu") val cpu: String?,
    @SerializedName("mem") val memory: Double,
    @SerializedName("os") val os: String?,
    @SerializedName("bios") val bios: String?,
    @SerializedName("bootloader") val bootloader: String?,
    @SerializedName("aid") val aid: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("serial") val serial: String?,
    @SerializedName("year") val year: String?,
    @SerializedName("month") val month: String?,
    @SerializedName("day") val day: String?,
    @SerializedName("hour") val hour: String?,
    @SerializedName("minute") val minute: String?,
    @SerializedName("systemp") val systemTemperature: String?,
    @SerializedName("cputemp") val cpuTemperature: String?,
    @SerializedName("time") val time: Long,
    @SerializedName("fan_speed") val fanSpeed: List<String>?,
    @SerializedName("success") val success: Boolean,
)
