/*
 * Publishes a failed list fetch from pollingList to the state value.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel

import unnamed.ApiResult

suspend fun PacketLogViewModel.pollingListFailedList(result: ApiResult) {
    state.setValue(result)
}
