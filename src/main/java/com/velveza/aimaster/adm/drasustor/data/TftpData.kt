package com.velveza.aimaster.adm.drasustor.data

import unnamed.AlternateName

/**
 * success sits beside the settings fields, so one object carries both the TFTP configuration and
 * the result status.
 */
data class TftpData(
    @AlternateName("enabled")
    val enabled: Boolean,
    @AlternateName("allowed_clients")
    val allowedClients: AllowedClients,
    @AlternateName("home")
    val home: Home,
    @AlternateName("listen_on")
    val listenOn: ListenOn,
    @AlternateName("logging")
    val logging: Int,
    @AlternateName("tftp_options")
    val tftpOptions: TftpOptions,
    @AlternateName("success")
    val success: Boolean
)
