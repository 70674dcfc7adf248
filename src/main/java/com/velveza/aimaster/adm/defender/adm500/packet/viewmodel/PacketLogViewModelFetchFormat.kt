package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel

import unnamed.LoadResult

/**
 * pollingList destructures the Triple as date format, time format, offset.
 */
suspend fun PacketLogViewModel.fetchFormat(): LoadResult<Triple<Int, Int, Int>> {
    return model.getDataAndTimeFormat()
}
