/*
 * Models backup settings as JSON mapped by Gson, with each property bound to the key in its
 * SerializedName annotation, and some of those keys contain spaces.
 */
package com.velveza.aimaster.adm.usbbackup.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class BackupSettings(
    @SerializedName("success") val success: Boolean,
    @SerializedName("date_fmt") var dateFormat: Int,
    @SerializedName("time_fmt") var timeFormat: Int,
    @SerializedName("transfer mode") var transferMode: String?,
    @SerializedName("last backup time") var lastBackupTime: String?,
    @SerializedName("last_backup_time_in_second") var lastBackupTimeInSecond: Int,
    @SerializedName("eject_dev_after_backup") var ejectDeviceAfterBackup: Boolean,
    @SerializedName("status") var status: String?,
    @SerializedName("pid") val pid: Int,
    @SerializedName("data") val data: List<Data>
) {
    // Deep copy through a JSON round trip
    fun clone(): BackupSettings {
        val gson = Gson()
        // Writing and reading back with the same keys yields new objects, including the Data list,
        // so edits to the copy leave this one untouched.
        val json = gson.toJson(this)
        return gson.fromJson(json, BackupSettings::class.java)
    }
}
