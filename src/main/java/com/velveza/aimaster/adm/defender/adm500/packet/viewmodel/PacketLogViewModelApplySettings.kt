/*
 * Writes the user's packet-log retention and interval back into the global config. It reads the
 * current config, changes only those two fields, saves it, and hands the outcome to callbacks on
 * the main dispatcher. A failed read skips the save and reports the failure instead.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel

import com.velveza.aimaster.adm.defender.adm500.data.GlobalConfig
import unnamed.Failure
import unnamed.DataResult
import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketLogSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LoadFailure
import unnamed.LoadSuccess

suspend fun PacketLogViewModel.applySettings(setting: PacketLogSettings) {
    val getConfigRun = model.getGlobalConfig()

    when (getConfigRun) {
        is DataResult -> {
            val config = getConfigRun.data as GlobalConfig
            // The save result goes to applySettingsSaved whether or not the save succeeded, and
            // autoCapturePeriod keeps its loaded value.
            val result = model.setGlobalConfig(
                config.copy(
                    eventExpiredDays = setting.retention,
                    eventInterval = setting.interval,
                )
            )
            withContext(Dispatchers.Main) {
                applySettingsSaved(result)
            }
        }

        is Failure -> {
            withContext(Dispatchers.Main) {
                applySettingsFailed(getConfigRun)
            }
        }
    }
}
