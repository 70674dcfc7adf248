package com.velveza.aimaster.adm.backuprestore.ftp.data

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so the class can be built with no arguments, and any field left
 * unset stays null, 0 or false. status alone starts at -1 instead. Only two SerializedName keys
 * differ from their property names: SecLastBackupTime and SecNextBackupTime.
 */
data class FtpBackupTask(
    @field:SerializedName("pid")
    var pid: String? = null,

    @field:SerializedName("taskName")
    var taskName: String? = null,

    @field:SerializedName("transportMode")
    var transportMode: String? = null,

    @field:SerializedName("source")
    var source: List<String>? = null,

    @field:SerializedName("destination")
    var destination: List<String>? = null,

    @field:SerializedName("serverAddress")
    var serverAddress: String? = null,

    @field:SerializedName("userName")
    var userName: String? = null,

    @field:SerializedName("elapsedTime")
    var elapsedTime: String? = null,

    @field:SerializedName("remainTime")
    var remainTime: String? = null,

    @field:SerializedName("totalSize")
    var totalSize: String? = null,

    @field:SerializedName("speed")
    var speed: String? = null,

    @field:SerializedName("fileName")
    var fileName: String? = null,

    @field:SerializedName("lastBackupDate")
    var lastBackupDate: String? = null,

    @field:SerializedName("SecLastBackupTime")
    var lastBackupTimeSecond: Long = 0,

    @field:SerializedName("nextBackupDate")
    var nextBackupDate: String? = null,

    @field:SerializedName("SecNextBackupTime")
    var nextBackupTimeSecond: Long = 0,

    @field:SerializedName("isOneToOneMode")
    var isOneToOneMode: Boolean = false,

    @field:SerializedName("status")
    var status: Int = -1,

    @field:SerializedName("percent")
    var percent: String? = null,

    @field:SerializedName("dateFormat")
    var dateFormat: Int = 0,

    @field:SerializedName("timeFormat")
    var timeFormat: Int = 0,

    @field:SerializedName("gmtOffset")
    var gmtOffset: Int = 0,
)
