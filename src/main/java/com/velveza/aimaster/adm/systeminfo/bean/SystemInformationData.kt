/*
 * Carries system details as one immutable value: hardware and firmware strings, temperatures, fan
 * speeds, memory and uptime. The current date and time are held both as a time string and as
 * separate year, month, day, hour and minute parts, alongside date and time formats and a
 * timezone.
 */
package com.velveza.aimaster.adm.systeminfo.bean

import unnamed.qq2

/**
 * Every property except success is nullable. Temperatures, memory and each fan speed are strings
 * rather than numbers.
 */
data class SystemInformationData (
    @qq2("DateFormat")
    val dateFormat: String?,

    @qq2("TimeFormat")
    val timeFormat: String?,

    @qq2("aid")
    val aid: String?,

    @qq2("bios")
    val bios: String?,

    @qq2("bootloader")
    val bootloader: String?,

    @qq2("cpu")
    val cpu: String?,

    @qq2("cputemp")
    val cpuTemperature: String?,

    @qq2("day")
    val day: String?,

    @qq2("fan_speed")
    val fanSpeed: List<String>?,

    @qq2("hour")
    val hour: String?,

    @qq2("mem")
    val memory: String?,

    @qq2("minute")
    val minute: String?,

    @qq2("model")
    val model: String?,

    @qq2("month")
    val month: String?,

    @qq2("os")
    val os: String?,

    @qq2("serial")
    val serial: String?,

    @qq2("success")
    val success: Boolean,

    @qq2("systemp")
    val systemTemperature: String?,

    @qq2("time")
    val time: String?,

    @qq2("timezone")
    val timezone: String?,

    @qq2("uptime")
    val uptime: String?,

    @qq2("year")
    val year: String?
)
