/*
 * Builds one FtpBackupTask from the object under the "content" key, which getJSONObject requires
 * to be present. Most fields are copied across as strings, with optString giving "" when a key is
 * absent. Source paths come from DirList or FileList. Destinations come from DestList, or else
 * from the single target path. The status text is reduced to a numeric code.
 */
package com.velveza.aimaster.adm.backuprestore.ftp.model

import com.velveza.aimaster.adm.backuprestore.ftp.data.FtpBackupTask
import org.json.JSONObject

/**
 * Parses one backup task information object from `[content]`.
 */
internal val taskInformationParser: suspend (JSONObject) -> FtpBackupTask = {
        content: JSONObject ->
    val info = content.getJSONObject("content")
    val jobName = info.optString("JobName")
    val status = info.optString("Status")
    val serverAddress =
        info.optString("ServerAddress", "--")
    val userName =
        info.optString("Username", "--")
    val oneToOneMode = info.optInt("SyncMode", 0) == 1
    val transportMode = info.optString("BackupMode")
    val target = if (transportMode == "0") {
        // BackupMode "0" selects the NAS path; any other value, including a missing mode, selects
        // the FTP path.
        info.optString("NASTargetPath")
    } else {
        info.optString("FtpTargetPath")
    }

    val source = ArrayList<String>()
    val sourceList =
        if (info.has("DirList")) {
            // DirList wins when both keys exist, and FileList is read only without it; a key
            // holding a non-array gives null and no sources.
            info.optJSONArray("DirList")
        } else if (info.has("FileList")) {
            info.optJSONArray("FileList")
        } else {
            null
        }
    if (sourceList != null && sourceList.length() > 0) {
        for (index in 0 until sourceList.length()) {
            val item = sourceList.getJSONObject(index) ?: continue
            val path = when {
                // Within an entry DirName takes precedence over FileName; entries with neither, or
                // with an empty name, are skipped.
                item.has("DirName") ->
                    item.optString("DirName")
                item.has("FileName") ->
                    item.optString("FileName")
                else -> null
            }
            if (!path.isNullOrEmpty()) {
                source.add(path)
            }
        }
    }

    val destination = ArrayList<String>()
    if (info.has("DestList")) {
        // A present DestList alone supplies destinations, even when empty, so the target path is
        // then never used.
        val destinationList = info.optJSONArray("DestList")
        if (destinationList != null && destinationList.length() > 0) {
            for (index in 0 until destinationList.length()) {
                // Non-string elements are kept in their text form, while empty strings are
                // dropped.
                val value = destinationList.optString(index)
                if (value.isNotEmpty()) {
                    destination.add(value)
                }
            }
        }
    } else if (target.isNotEmpty()) {
        // Example: no DestList, BackupMode "1", FtpTargetPath "/share" gives destination
        // ["/share"].
        destination.add(target)
    }

    val elapsedTime = info.optString("ElapsedTime")
    val remainingTime = info.optString("RemainingTime")
    val totalSize = info.optString("TotalSize")
    val speed = info.optString("Speed")
    val fileInfo = info.optString("FileInfo")

    FtpBackupTask().apply {
        taskName = jobName
        // 0 finished, 1 error, 3 backing up, 2 aborted, -1 unknown
        this.status = when {
            // Checks run in this order and ignore case, so text containing both "Finished" and
            // "Error" maps to 0.
            status != null && status.contains("Finished", true) -> 0
            status != null && status.contains("Error", true) -> 1
            status != null && status.contains("Backing up", true) -> 3
            status != null && status.contains("Aborted", true) -> 2
            else -> -1
        }
        // Server address and user name fall back to "--" rather than "" when missing.
        this.serverAddress = serverAddress
        this.userName = userName
        this.transportMode = transportMode
        this.source = source
        this.destination = destination
        this.elapsedTime = elapsedTime
        this.remainTime = remainingTime
        this.totalSize = totalSize
        this.speed = speed
        this.fileName = fileInfo
        // True only when SyncMode is exactly 1; a missing key gives false.
        this.isOneToOneMode = oneToOneMode
    }
}
