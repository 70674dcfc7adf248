/*
 * Holds one decoded device reply whose keys are the lower-case names in the SerializedName
 * annotations. It covers host identity, a list of LanInformation entries, NTP settings, storage
 * and model details, and a clock split into separate fields. Gson matches each JSON key to its
 * field.
 */
package com.velveza.aimaster.initial.data

import com.google.gson.annotations.SerializedName

/**
 * Several flags stay as strings ("0", "Yes", "-1") rather than booleans. The key "mon" fills
 * month. Kotlin defaults apply only through the constructor, so a reflective Gson parse that skips
 * it leaves absent keys null, false or zero.
 */
data class InitialInformation(
    @SerializedName("hostname")
    val hostname: String?,
    @SerializedName("hostid")
    val hostId: String?,
    @SerializedName("laninfo")
    val lanInformationList: List<LanInformation>,
    @SerializedName("lanport")
    val lanPort: Int,
    @SerializedName("ntps")
    val ntps: String? = "pool.ntp.org",
    @SerializedName("ntpsync")
    val ntpSync: String? = "0",
    @SerializedName("isntpon")
    val isNtpOn: String? = "Yes",
    @SerializedName("model")
    val model: String?,
    @SerializedName("btrfs")
    val btrfs: Boolean = false,
    @SerializedName("version")
    val version: String?,
    @SerializedName("satabay")
    val sataBay: String?,
    @SerializedName("chassis")
    val chassis: String?,
    @SerializedName("maxfssize")
    val maxFsSize: String?,
    @SerializedName("didinit")
    val didInit: String? = "-1",
    @SerializedName("initrate")
    val initRate: String?,
    @SerializedName("serial")
    val serial: String?,
    @SerializedName("series")
    val series: String?,
    @SerializedName("timeformat")
    val timeFormat: Int = 0,
    @SerializedName("dateformat")
    val dateFormat: Int = 3,
    @SerializedName("timezone")
    val timezone: String?,
    @SerializedName("year")
    val year: Int,
    @SerializedName("mon")
    val month: Int,
    @SerializedName("day")
    val day: Int,
    @SerializedName("hour")
    val hour: Int,
    @SerializedName("min")
    val minute: Int,
    @SerializedName("sec")
    val second: Int,
    @SerializedName("success")
    val success: Boolean
)
