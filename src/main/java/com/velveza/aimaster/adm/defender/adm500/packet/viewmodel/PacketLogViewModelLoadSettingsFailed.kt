package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel

import com.velveza.aimaster.adm.defender.adm500.data.GlobalConfig
import unnamed.LoadResult

/**
 * Passes the failed config read itself to state.
 */
suspend fun PacketLogViewModel.loadSettingsFailed(
    result: LoadResult<GlobalConfig>
) {
    state.h(result)
}
