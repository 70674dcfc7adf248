package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel

import unnamed.ApiResult
import unnamed.LoadResult

/**
 * pollingList destructures the Triple as date format, time format, offset.
 */
suspend fun PacketLogViewModel.fetchFormat(): ApiResult> {
    return model.getDataAndTimeFormat()
}
