/*
 * Publishes the save result from applySettings to the loading value, success or failure alike.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel

import unnamed.ApiResult
import com.velveza.aimaster.adm.defender.adm500.data.GlobalConfig

suspend fun PacketLogViewModel.applySettingsSaved(run: ApiResult) {
    loading.setValue(run)
}
