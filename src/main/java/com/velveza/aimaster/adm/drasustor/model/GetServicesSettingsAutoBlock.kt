/*
 * Suspends on the manager's API to fetch the auto-block settings.
 */
package com.velveza.aimaster.adm.drasustor.model

internal class GetServicesSettingsAutoBlock(private val manager: DrVelvezaManager) {
    suspend fun invokeSuspend() = manager.getApi().getAutoBlockSettings()
}
