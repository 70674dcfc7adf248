package com.velveza.aimaster.adm.backuprestore.internal.data

import unnamed.Name

/**
 * Keys here are camelCase, unlike the snake_case of the failure types. Dates, percent and progress
 * counts stay strings, so parse them before doing arithmetic; elapsedTime and remainTime are
 * already Long. status defaults to 5 while the other numbers default to 0. Properties are var, so
 * instances can be changed after they are built.
 */
data class InternalBackupTask(
    @field:Name("pid")
    var pid: String? = null,

    @field:Name("taskName")
    var taskName: String? = null,

    @field:Name("lastBackupDate")
    var lastBackupDate: String? = null,

    @field:Name("lastBackupTimeSecond")
    var lastBackupTimeSecond: String? = null,

    @field:Name("nextBackupDate")
    var nextBackupDate: String? = null,

    @field:Name("nextBackupTimeSecond")
    var nextBackupTimeSecond: String? = null,

    @field:Name("percent")
    var percent: String? = null,

    @field:Name("schedule")
    var schedule: String? = null,

    @field:Name("dateFormat")
    var dateFormat: Int = 0,

    @field:Name("timeFormat")
    var timeFormat: Int = 0,

    @field:Name("source")
    var source: List<String>? = null,

    @field:Name("destination")
    var destination: List<String>? = null,

    @field:Name("failedCode")
    var failedCode: String? = null,

    @field:Name("progressDone")
    var progressDone: String? = null,

    @field:Name("progressTotal")
    var progressTotal: String? = null,

    @field:Name("totalProgress")
    var totalProgress: String? = null,

    @field:Name("fileName")
    var fileName: String? = null,

    @field:Name("elapsedTime")
    var elapsedTime: Long = 0,

    @field:Name("remainTime")
    var remainTime: Long = 0,

    @field:Name("status")
    var status: Int = 5,
)
