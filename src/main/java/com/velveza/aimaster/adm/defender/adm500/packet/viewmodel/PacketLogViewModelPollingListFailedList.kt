package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel

import unnamed.LoadResult

/**
 * Called when the list fetch fails; polling stops right after.
 */
suspend fun PacketLogViewModel.pollingListFailedList(result: LoadResult<*>) {
    state.h(result)
}
