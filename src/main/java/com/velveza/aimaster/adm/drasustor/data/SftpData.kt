package com.velveza.aimaster.adm.drasustor.data

import unnamed.AlternateName

/**
 * Flags are Boolean here, whereas TerminalData carries the sftp and ssh flags as Int.
 */
data class SftpData(
    @AlternateName("enable")
    val enable: Boolean,
    @AlternateName("port")
    val port: Int,
    @AlternateName("success")
    val success: Boolean
)
