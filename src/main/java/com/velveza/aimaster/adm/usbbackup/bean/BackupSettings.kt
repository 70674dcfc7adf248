package com.velveza.aimaster.adm.usbbackup.bean

import com.google.gson.Gson
import unnamed.AlternateName

data class BackupSettings(
    @AlternateName("success") val success: Boolean,
    @AlternateName("date_fmt") var dateFormat: Int,
    @AlternateName("time_fmt") var timeFormat: Int,
    @AlternateName("transfer mode") var transferMode: String?,
    @AlternateName("last backup time") var lastBackupTime: String?,
    @AlternateName("last_backup_time_in_second") var lastBackupTimeInSecond: Int,
    @AlternateName("eject_dev_after_backup") var ejectDeviceAfterBackup: Boolean,
    @AlternateName("status") var status: String?,
    @AlternateName("pid") val pid: Int,
    @AlternateName("data") val data: List<Data>
) {
    // Deep copy through a JSON round trip
    fun clone(): BackupSettings {
        val gson = Gson()
        val json = gson.toJson(this)
        // Gson rebuilds every object, including each Data in the list, so editing var fields on
        // the copy leaves the original untouched; copy() would share the Data objects.
        return gson.fromJson(json, BackupSettings::class.java)
    }
}
