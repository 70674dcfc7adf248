/*
 * Holds SFTP settings under JSON keys: a Boolean enable and a port defaulting to -1.
 */
package com.velveza.aimaster.security.bean

import com.google.gson.annotations.SerializedName

data class SFTPSettingData(
    @SerializedName("enable") var enable: Boolean = false,
    @SerializedName("port") var port: Int = -1
)
