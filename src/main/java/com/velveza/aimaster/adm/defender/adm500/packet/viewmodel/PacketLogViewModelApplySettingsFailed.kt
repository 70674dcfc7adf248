package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel

import com.velveza.aimaster.adm.defender.adm500.data.GlobalConfig
import unnamed.LoadResult

/**
 * Called with the failed config read; no write was attempted.
 */
suspend fun PacketLogViewModel.applySettingsFailed(run: LoadResult<GlobalConfig>) {
    loading.h(run)
}
