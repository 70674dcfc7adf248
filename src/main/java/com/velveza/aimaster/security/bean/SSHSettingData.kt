package com.velveza.aimaster.security.bean

import unnamed.AlternateName

/**
 * Flags are Ints, not Booleans; the -1 defaults keep unset fields apart from 0.
 */
data class SSHSettingData(
    @AlternateName("ssh_enable") var sshEnable: Int = -1,
    @AlternateName("ssh_port") var sshPort: Int = -1,
    @AlternateName("sftp_enable") var sftpEnable: Int = -1
)
