/*
 * Holds SSH settings with Int flags; the SFTP flag here is an Int, and all fields default to -1.
 */
package com.velveza.aimaster.security.bean

import com.google.gson.annotations.SerializedName

data class SSHSettingData(
    @SerializedName("ssh_enable") var sshEnable: Int = -1,
    @SerializedName("ssh_port") var sshPort: Int = -1,
    @SerializedName("sftp_enable") var sftpEnable: Int = -1
)
