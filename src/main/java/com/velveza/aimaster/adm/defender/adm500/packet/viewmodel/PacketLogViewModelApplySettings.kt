package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel

import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketLogSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LoadFailure
import unnamed.LoadSuccess

/**
 * Reads the current global config first so only retention and interval change; every other field
 * is written back as fetched.
 */
suspend fun PacketLogViewModel.applySettings(setting: PacketLogSettings) {
    val getConfigRun = model.getGlobalConfig()

    when (getConfigRun) {
        is LoadSuccess -> {
            val config = getConfigRun.data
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

        is LoadFailure -> {
            // A failed read skips the write, so nothing is sent.
            withContext(Dispatchers.Main) {
                applySettingsFailed(getConfigRun)
            }
        }
    }
}
