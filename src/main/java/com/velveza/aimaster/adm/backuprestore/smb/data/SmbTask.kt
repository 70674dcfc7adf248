package com.velveza.aimaster.adm.backuprestore.smb.data

import com.google.gson.annotations.SerializedName

/**
 * Each property names its key in SerializedName, and the key strings are kept exactly as written,
 * including "mission_time_limite_enable", which is spelled differently from its property. Only
 * dateFormat, timeFormat and gmtOffset are var. A data class includes them in equals and hashCode,
 * so changing one after the task is stored in a hash-based collection stops it being found there.
 */
data class SmbTask(
    @SerializedName("backup_mode")
    val backupMode: String?,
    @SerializedName("backup_scheduling_enable")
    val backupSchedulingEnable: Boolean,
    @SerializedName("configure_version")
    val configureVersion: String?,
    @SerializedName("destination_path")
    val destinationPath: String?,
    @SerializedName("folder_sync_enable")
    val folderSyncEnable: Boolean,
    @SerializedName("keep_dest_file")
    val keepDestinationFile: Boolean,
    @SerializedName("mission_mode_enable")
    val missionModeEnable: Boolean,
    @SerializedName("mission_time_limite_enable")
    val missionTimeLimitEnable: Boolean,
    @SerializedName("create_time")
    val createTime: Long,
    @SerializedName("last_action_time")
    val lastActionTime: Long,
    @SerializedName("next_action_time")
    val nextActionTime: Long,
    @SerializedName("overwrite_mode")
    val overwriteMode: String?,
    @SerializedName("schedule_day")
    val scheduleDay: String?,
    @SerializedName("schedule_frequency")
    val scheduleFrequency: String?,
    @SerializedName("schedule_hour")
    val scheduleHour: Int,
    @SerializedName("schedule_minute")
    val scheduleMinute: Int,
    @SerializedName("schedule_month")
    val scheduleMonth: Int,
    @SerializedName("schedule_week")
    val scheduleWeek: String?,
    @SerializedName("schedule_year")
    val scheduleYear: Int,
    @SerializedName("smb_account")
    val smbAccount: String?,
    @SerializedName("smb_host")
    val smbHost: String?,
    @SerializedName("smb_port")
    val smbPort: String?,
    @SerializedName("source_file_path")
    val sourceFilePath: String?,
    @SerializedName("source_folder_path")
    val sourceFolderPath: String?,
    @SerializedName("task_id")
    val taskId: String?,
    @SerializedName("task_name")
    val taskName: String?,
    @SerializedName("task_status")
    val taskStatus: String?,
    @SerializedName("total_percentage")
    val totalPercentage: Int,
    @SerializedName("dateFormat")
    var dateFormat: Int,
    @SerializedName("timeFormat")
    var timeFormat: Int,
    @SerializedName("gmtOffset")
    var gmtOffset: Int,
    @SerializedName("success")
    val success: Boolean
)
