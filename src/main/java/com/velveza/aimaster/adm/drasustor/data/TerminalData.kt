package com.velveza.aimaster.adm.drasustor.data

import unnamed.AlternateName

/**
 * sftpEnable and sshEnable are Int here, not Boolean as in SftpData.
 */
data class TerminalData(
    @AlternateName("sftp_enable")
    val sftpEnable: Int,
    @AlternateName("ssh_enable")
    val sshEnable: Int,
    @AlternateName("ssh_port")
    val sshPort: Int,
    @AlternateName("error_code")
    val errorCode: Int,
    @AlternateName("success")
    val success: Boolean
)
