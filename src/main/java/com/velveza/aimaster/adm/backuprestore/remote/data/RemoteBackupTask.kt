package com.velveza.aimaster.adm.backuprestore.remote.data

import unnamed.JsonName

/**
 * All parameters have defaults, so Kotlin also generates a no-argument constructor. Every field
 * except status is nullable and starts as null. Progress, percent and time values are kept as
 * strings, so callers must parse them.
 */
data class RemoteBackupTask(
    @field:JsonName("pid") var pid: String? = null,
    @field:JsonName("taskName") var taskName: String? = null,
    @field:JsonName("serverType") var serverType: String? = null,
    @field:JsonName("netType") var netType: String? = null,
    @field:JsonName("source") var source: List<String>? = null,
    @field:JsonName("destination") var destination: List<String>? = null,
    @field:JsonName("serverAddress") var serverAddress: String? = null,
    @field:JsonName("userName") var userName: String? = null,
    @field:JsonName("elapsedTime") var elapsedTime: String? = null,
    @field:JsonName("remainTime") var remainTime: String? = null,
    @field:JsonName("fileName") var fileName: String? = null,
    @field:JsonName("totalProgress") var totalProgress: String? = null,
    @field:JsonName("lastBackupDate") var lastBackupDate: String? = null,
    @field:JsonName("lastBackupTimeSecond") var lastBackupTimeSecond: String? = null,
    @field:JsonName("nextBackupDate") var nextBackupDate: String? = null,
    @field:JsonName("nextBackupTimeSecond") var nextBackupTimeSecond: String? = null,
    @field:JsonName("status") var status: Int = -1,
    @field:JsonName("percent") var percent: String? = null
)
