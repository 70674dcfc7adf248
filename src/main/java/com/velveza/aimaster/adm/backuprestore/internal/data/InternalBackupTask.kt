/*
 * Gson reads one backup task's schedule, progress and outcome from JSON keys that match the
 * property names. The dates, the ...TimeSecond values, percent and the progress counters all
 * arrive as nullable strings, so any arithmetic on them must parse them first. Only elapsedTime
 * and remainTime come in as numeric Longs.
 */
package com.velveza.aimaster.adm.backuprestore.internal.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is a var, so a parsed task can be changed in place. A JSON object without status
 * keeps the default of 5, and missing source or destination lists stay null rather than empty.
 */
data class InternalBackupTask(
    @field:SerializedName("pid")
    var pid: String? = null,

    @field:SerializedName("taskName")
    var taskName: String? = null,

    @field:SerializedName("lastBackupDate")
    var lastBackupDate: String? = null,

    @field:SerializedName("lastBackupTimeSecond")
    var lastBackupTimeSecond: String? = null,

    @field:SerializedName("nextBackupDate")
    var nextBackupDate: String? = null,

    @field:SerializedName("nextBackupTimeSecond")
    var nextBackupTimeSecond: String? = null,

    @field:SerializedName("percent")
    var percent: String? = null,

    @field:SerializedName("schedule")
    var schedule: String? = null,

    @field:SerializedName("dateFormat")
    var dateFormat: Int = 0,

    @field:SerializedName("timeFormat")
    var timeFormat: Int = 0,

    @field:SerializedName("source")
    var source: List<String>? = null,

    @field:SerializedName("destination")
    var destination: List<String>? = null,

    @field:SerializedName("failedCode")
    var failedCode: String? = null,

    @field:SerializedName("progressDone")
    var progressDone: String? = null,

    @field:SerializedName("progressTotal")
    var progressTotal: String? = null,

    @field:SerializedName("totalProgress")
    var totalProgress: String? = null,

    @field:SerializedName("fileName")
    var fileName: String? = null,

    @field:SerializedName("elapsedTime")
    var elapsedTime: Long = 0,

    @field:SerializedName("remainTime")
    var remainTime: Long = 0,

    @field:SerializedName("status")
    var status: Int = 5,
)
