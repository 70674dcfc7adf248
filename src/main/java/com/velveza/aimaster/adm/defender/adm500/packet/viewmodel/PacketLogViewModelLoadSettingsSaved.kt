package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel

import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketLogSettings
import unnamed.LoadSuccess

/**
 * Wraps the freshly loaded settings as a success for state.
 */
suspend fun PacketLogViewModel.loadSettingsSaved(setting: PacketLogSettings) {
    state.setValue(LoadSuccess(setting))
}
