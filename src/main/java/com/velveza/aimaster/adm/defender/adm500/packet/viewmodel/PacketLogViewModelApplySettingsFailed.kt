/*
 * Publishes a failed config read from applySettings to the loading value, unchanged.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel

import unnamed.ApiResult
import com.velveza.aimaster.adm.defender.adm500.data.GlobalConfig

suspend fun PacketLogViewModel.applySettingsFailed(run: ApiResult) {
    loading.setValue(run)
}
