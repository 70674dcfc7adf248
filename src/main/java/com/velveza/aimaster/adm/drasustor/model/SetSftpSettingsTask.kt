/*
 * Saves SFTP settings by passing the port from sftpData and the enable flag from settings to the
 * API.
 */
package com.velveza.aimaster.adm.drasustor.model

import com.velveza.aimaster.adm.drasustor.data.SftpData
import com.velveza.aimaster.adm.drasustor.data.SystemServicesSettings

suspend fun DrVelvezaManager.setSftpSettingsTask(
    settings: SystemServicesSettings,
    sftpData: SftpData
) =
    getApi().setSftpSettings(sftpData.port, settings.isSftpEnable)
