package com.velveza.aimaster.adm.backuprestore.smb.data

import unnamed.AlternateName

/**
 * Each property names its key in AlternateName, and the key strings are kept exactly as written,
 * including "mission_time_limite_enable", which is spelled differently from its property. Only
 * dateFormat, timeFormat and gmtOffset are var. A data class includes them in equals and hashCode,
 * so changing one after the task is stored in a hash-based collection stops it being found there.
 */
data class SmbTask(
    @AlternateName("backup_mode")
    val backupMode: String?,
    @AlternateName("backup_scheduling_enable")
    val backupSchedulingEnable: Boolean,
    @AlternateName("configure_version")
    val configureVersion: String?,
    @AlternateName("destination_path")
    val destinationPath: String?,
    @AlternateName("folder_sync_enable")
    val folderSyncEnable: Boolean,
    @AlternateName("keep_dest_file")
    val keepDestinationFile: Boolean,
    @AlternateName("mission_mode_enable")
    val missionModeEnable: Boolean,
    @AlternateName("mission_time_limite_enable")
    val missionTimeLimitEnable: Boolean,
    @AlternateName("create_time")
    val createTime: Long,
    @AlternateName("last_action_time")
    val lastActionTime: Long,
    @AlternateName("next_action_time")
    val nextActionTime: Long,
    @AlternateName("overwrite_mode")
    val overwriteMode: String?,
    @AlternateName("schedule_day")
    val scheduleDay: String?,
    @AlternateName("schedule_frequency")
    val scheduleFrequency: String?,
    @AlternateName("schedule_hour")
    val scheduleHour: Int,
    @AlternateName("schedule_minute")
    val scheduleMinute: Int,
    @AlternateName("schedule_month")
    val scheduleMonth: Int,
    @AlternateName("schedule_week")
    val scheduleWeek: String?,
    @AlternateName("schedule_year")
    val scheduleYear: Int,
    @AlternateName("smb_account")
    val smbAccount: String?,
    @AlternateName("smb_host")
    val smbHost: String?,
    @AlternateName("smb_port")
    val smbPort: String?,
    @AlternateName("source_file_path")
    val sourceFilePath: String?,
    @AlternateName("source_folder_path")
    val sourceFolderPath: String?,
    @AlternateName("task_id")
    val taskId: String?,
    @AlternateName("task_name")
    val taskName: String?,
    @AlternateName("task_status")
    val taskStatus: String?,
    @AlternateName("total_percentage")
    val totalPercentage: Int,
    @AlternateName("dateFormat")
    var dateFormat: Int,
    @AlternateName("timeFormat")
    var timeFormat: Int,
    @AlternateName("gmtOffset")
    var gmtOffset: Int,
    @AlternateName("success")
    val success: Boolean
)
