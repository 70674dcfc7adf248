/*
 * Publishes a failed format fetch from pollingList to the state value.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel

import unnamed.ApiResult

suspend fun PacketLogViewModel.pollingListFailed(result: ApiResult) {
    state.setValue(result)
}
