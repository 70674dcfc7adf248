/*
 * Wraps the manager's update-settings fetch in a suspend call that returns its
 * UpdateSettingsResult unchanged.
 */
package com.velveza.aimaster.adm.drasustor.model

import unnamed.UpdateSettingsResult

internal class GetAllSecuritySettingsUpdateJob (private val manager: DrVelvezaManager) {

    suspend fun invokeSuspend(): UpdateSettingsResult {
        return manager.getUpdateSettings()
    }
}
