/*
 * Holds one remote backup task in a form Gson can read from or write to JSON. Each @SerializedName
 * annotation fixes the JSON key, so a property can be renamed in Kotlin without changing the wire
 * format.
 */
package com.velveza.aimaster.adm.backuprestore.remote.data

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor. A
 * key missing from the JSON leaves its default: null for the strings and lists, and -1 for status.
 * Times, dates, progress and percent are kept as raw strings and are not parsed into numbers.
 */
data class RemoteBackupTask(
    @field:SerializedName("pid") var pid: String? = null,
    @field:SerializedName("taskName") var taskName: String? = null,
    @field:SerializedName("serverType") var serverType: String? = null,
    @field:SerializedName("netType") var netType: String? = null,
    @field:SerializedName("source") var source: List<String>? = null,
    @field:SerializedName("destination") var destination: List<String>? = null,
    @field:SerializedName("serverAddress") var serverAddress: String? = null,
    @field:SerializedName("userName") var userName: String? = null,
    @field:SerializedName("elapsedTime") var elapsedTime: String? = null,
    @field:SerializedName("remainTime") var remainTime: String? = null,
    @field:SerializedName("fileName") var fileName: String? = null,
    @field:SerializedName("totalProgress") var totalProgress: String? = null,
    @field:SerializedName("lastBackupDate") var lastBackupDate: String? = null,
    @field:SerializedName("lastBackupTimeSecond") var lastBackupTimeSecond: String? = null,
    @field:SerializedName("nextBackupDate") var nextBackupDate: String? = null,
    @field:SerializedName("nextBackupTimeSecond") var nextBackupTimeSecond: String? = null,
    @field:SerializedName("status") var status: Int = -1,
    @field:SerializedName("percent") var percent: String? = null
)
