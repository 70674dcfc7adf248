package com.velveza.aimaster.adm.backuprestore.ftp.data

import unnamed.AlternateName

/**
 * Every property has a default, so the class can be built with no arguments, and any field left
 * unset stays null, 0 or false. status alone starts at -1 instead. Only two AlternateName keys
 * differ from their property names: SecLastBackupTime and SecNextBackupTime.
 */
data class FtpBackupTask(
    @field:AlternateName("pid")
    var pid: String? = null,

    @field:AlternateName("taskName")
    var taskName: String? = null,

    @field:AlternateName("transportMode")
    var transportMode: String? = null,

    @field:AlternateName("source")
    var source: List<String>? = null,

    @field:AlternateName("destination")
    var destination: List<String>? = null,

    @field:AlternateName("serverAddress")
    var serverAddress: String? = null,

    @field:AlternateName("userName")
    var userName: String? = null,

    @field:AlternateName("elapsedTime")
    var elapsedTime: String? = null,

    @field:AlternateName("remainTime")
    var remainTime: String? = null,

    @field:AlternateName("totalSize")
    var totalSize: String? = null,

    @field:AlternateName("speed")
    var speed: String? = null,

    @field:AlternateName("fileName")
    var fileName: String? = null,

    @field:AlternateName("lastBackupDate")
    var lastBackupDate: String? = null,

    @field:AlternateName("SecLastBackupTime")
    var lastBackupTimeSecond: Long = 0,

    @field:AlternateName("nextBackupDate")
    var nextBackupDate: String? = null,

    @field:AlternateName("SecNextBackupTime")
    var nextBackupTimeSecond: Long = 0,

    @field:AlternateName("isOneToOneMode")
    var isOneToOneMode: Boolean = false,

    @field:AlternateName("status")
    var status: Int = -1,

    @field:AlternateName("percent")
    var percent: String? = null,

    @field:AlternateName("dateFormat")
    var dateFormat: Int = 0,

    @field:AlternateName("timeFormat")
    var timeFormat: Int = 0,

    @field:AlternateName("gmtOffset")
    var gmtOffset: Int = 0,
)
