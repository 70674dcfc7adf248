/*
 * Holds one entry of the settings' data list, parsed by Gson from JSON keys that contain spaces.
 */
package com.velveza.aimaster.adm.usbbackup.bean

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("way") val way: String?,
    @SerializedName("backup way") var backupWay: String?,
    @SerializedName("local directories") var localDirectories: String?,
    @SerializedName("folder format") var folderFormat: String?
)
