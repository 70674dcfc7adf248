/*
 * Holds the SFTP state that Gson parses from the JSON keys enable, port and success.
 */
package com.velveza.aimaster.adm.drasustor.data

import com.google.gson.annotations.SerializedName

data class SftpData(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("port")
    val port: Int,
    @SerializedName("success")
    val success: Boolean
)
