/*
 * Wraps the manager's services-settings fetch in a suspend call that returns its
 * ServicesSettingsResult unchanged.
 */
package com.velveza.aimaster.adm.drasustor.model

import unnamed.ServicesSettingsResult

internal class GetAllSecuritySettingsServicesJob (private val manager: DrVelvezaManager) {
    suspend fun invokeSuspend(): ServicesSettingsResult {
        return manager.getServicesSettings()
    }
}
