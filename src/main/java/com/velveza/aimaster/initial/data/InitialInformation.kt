package com.velveza.aimaster.initial.data

import unnamed.AlternateName

/**
 * Several flags are strings, not booleans: ntpSync defaults to "0", isNtpOn to "Yes" and didInit
 * to "-1", so checks must compare those exact strings. Defaults apply only when an argument is
 * omitted, and an explicit null stays null. Date and time arrive as six separate, unchecked Ints.
 */
data class InitialInformation(
    @AlternateName("hostname")
    val hostname: String?,
    @AlternateName("hostid")
    val hostId: String?,
    @AlternateName("laninfo")
    val lanInformationList: List<LanInformation>,
    @AlternateName("lanport")
    val lanPort: Int,
    @AlternateName("ntps")
    val ntps: String? = "pool.ntp.org",
    @AlternateName("ntpsync")
    val ntpSync: String? = "0",
    @AlternateName("isntpon")
    val isNtpOn: String? = "Yes",
    @AlternateName("model")
    val model: String?,
    @AlternateName("btrfs")
    val btrfs: Boolean = false,
    @AlternateName("version")
    val version: String?,
    @AlternateName("satabay")
    val sataBay: String?,
    @AlternateName("chassis")
    val chassis: String?,
    @AlternateName("maxfssize")
    val maxFsSize: String?,
    @AlternateName("didinit")
    val didInit: String? = "-1",
    @AlternateName("initrate")
    val initRate: String?,
    @AlternateName("serial")
    val serial: String?,
    @AlternateName("series")
    val series: String?,
    @AlternateName("timeformat")
    val timeFormat: Int = 0,
    @AlternateName("dateformat")
    val dateFormat: Int = 3,
    @AlternateName("timezone")
    val timezone: String?,
    @AlternateName("year")
    val year: Int,
    @AlternateName("mon")
    val month: Int,
    @AlternateName("day")
    val day: Int,
    @AlternateName("hour")
    val hour: Int,
    @AlternateName("min")
    val minute: Int,
    @AlternateName("sec")
    val second: Int,
    @AlternateName("success")
    val success: Boolean
)
