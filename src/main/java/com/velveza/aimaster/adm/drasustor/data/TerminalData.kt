/*
 * Holds the SSH and SFTP status that Gson parses from snake_case keys; both enable flags arrive as
 * Ints rather than Booleans.
 */
package com.velveza.aimaster.adm.drasustor.data

import com.google.gson.annotations.SerializedName

data class TerminalData(
    @SerializedName("sftp_enable")
    val sftpEnable: Int,
    @SerializedName("ssh_enable")
    val sshEnable: Int,
    @SerializedName("ssh_port")
    val sshPort: Int,
    @SerializedName("error_code")
    val errorCode: Int,
    @SerializedName("success")
    val success: Boolean
)
