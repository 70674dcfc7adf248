/*
 * Suspends on the manager's API to fetch the TFTP settings.
 */
package com.velveza.aimaster.adm.drasustor.model

internal class GetServicesSettingsTftpJob(private val manager: DrVelvezaManager) {
    suspend fun invokeSuspend() = manager.getApi().getTftpSettings()
}
