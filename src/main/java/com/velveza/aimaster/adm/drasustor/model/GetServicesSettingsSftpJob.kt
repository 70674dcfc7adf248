/*
 * Suspends on the manager's API to fetch the SFTP settings.
 */
package com.velveza.aimaster.adm.drasustor.model

internal class GetServicesSettingsSftpJob(private val manager: DrVelvezaManager) {
    suspend fun invokeSuspend() = manager.getApi().getSftpSettings()
}
