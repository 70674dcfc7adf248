package com.velveza.aimaster.security.bean

import unnamed.AlternateName

/**
 * enable is a Boolean here, while SSHSettingData carries sftpEnable as an Int.
 */
data class SFTPSettingData(
    @AlternateName("enable") var enable: Boolean = false,
    @AlternateName("port") var port: Int = -1
)
