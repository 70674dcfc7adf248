/*
 * Holds one external backup task as read from JSON through Gson, with each property bound to its
 * JSON key by @SerializedName. Times, dates, progress and percent all stay as raw strings.
 */
package com.velveza.aimaster.adm.backuprestore.external.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use.
 * Keys missing from the JSON therefore keep their defaults: null for the strings and lists, and 2
 * for status.
 */
data class ExternalBackupTask(
    @SerializedName("pid")
    var pid: String? = null,

    @SerializedName("taskName")
    var taskName: String? =  null,

    @SerializedName("transportMode")
    var transportMode: String? =  null,

    @SerializedName("source")
    var source: List<String>? =  null,

    @SerializedName("destination")
    var destination: List<String>? =  null,

    @SerializedName("elapsedTime")
    var elapsedTime: String? =  null,

    @SerializedName("remainTime")
    var remainTime: String? =  null,

    @SerializedName("progress")
    var progress: String? =  null,

    @SerializedName("fileName")
    var fileName: String? =  null,

    @SerializedName("lastBackupDate")
    var lastBackupDate: String? =  null,

    @SerializedName("lastBackupTimeSecond")
    var lastBackupTimeSecond: String? =  null,

    @SerializedName("nextBackupDate")
    var nextBackupDate: String? =  null,

    @SerializedName("nextBackupTimeSecond")
    var nextBackupTimeSecond: String? =  null,

    @SerializedName("percent")
    var percent: String? =  null,

    @SerializedName("status")
    var status: Int =  2
)
