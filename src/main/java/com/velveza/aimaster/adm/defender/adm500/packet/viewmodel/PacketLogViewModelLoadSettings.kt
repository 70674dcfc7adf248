/*
 * Loads the global config, turns it into packet-log settings and starts polling the packet list in
 * the background. On success it stores the settings, restarts polling and publishes the settings
 * on the main dispatcher. On a failed read it publishes the failure and leaves any running poll
 * job as it is.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel

import com.velveza.aimaster.adm.defender.adm500.data.GlobalConfig
import unnamed.Failure
import unnamed.DataResult
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketLogSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LoadFailure
import unnamed.LoadSuccess

suspend fun PacketLogViewModel.loadSettings() {
    val getConfigRun = model.getGlobalConfig()

    when(getConfigRun) {
        is DataResult -> {
            val config = getConfigRun.data as GlobalConfig
            val settings = PacketLogSettings(
                config.eventExpiredDays,
                config.eventInterval,
                config.autoCapturePeriod
            )
            this.settings = settings
            this.savedSettings = settings.clone()
            // Cancelling first keeps a repeated load from leaving two polling loops running.
            job?.cancel()
            // The launched coroutine passes its own scope, so cancelling job makes the loop's
            // isActive check fail.
            job = viewModelScope.launch(Dispatchers.IO) {
                pollingList(this)
            }
            withContext(Dispatchers.Main) {
                loadSettingsSaved(settings)
            }
        }
        is Failure -> {
            withContext(Dispatchers.Main) {
                loadSettingsFailed(getConfigRun)
            }
        }
    }
}
