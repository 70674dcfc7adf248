package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel

import unnamed.ApiResult
import com.velveza.aimaster.adm.defender.adm500.data.GlobalConfig

/**
 * Passes the failed config read itself to state.
 */
suspend fun PacketLogViewModel.loadSettingsFailed(
    result: ApiResult
) {
    state.setValue(result)
}
