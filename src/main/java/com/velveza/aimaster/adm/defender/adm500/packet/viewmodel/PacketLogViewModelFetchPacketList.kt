/*
 * Requests the packet log list from the model, passing the fixed arguments 0 and 5 on every call.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel

import unnamed.ApiResult
import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketLogListContent

suspend fun PacketLogViewModel.fetchPacketList(): ApiResult {
    return model.getPacketLogList(0, 5)
}
