/*
 * Returns the model's date-and-time format result, which pollingList reads as a Triple.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel

import unnamed.ApiResult

suspend fun PacketLogViewModel.fetchFormat(): ApiResult {
    return model.getDataAndTimeFormat()
}
