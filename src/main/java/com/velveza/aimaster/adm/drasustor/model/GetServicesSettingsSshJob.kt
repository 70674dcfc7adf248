/*
 * Suspends on the manager's API to fetch the terminal settings.
 */
package com.velveza.aimaster.adm.drasustor.model

internal class GetServicesSettingsSshJob(private val manager: DrVelvezaManager) {
    suspend fun invokeSuspend() = manager.getApi().getTerminalSettings()
}
