/*
 * Wraps the formatted event list in LoadSuccess and sets it on the error value.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel

import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketEvent
import unnamed.LoadSuccess

suspend fun PacketLogViewModel.pollingListPublish(list: List<PacketEvent>) {
    error.setValue(LoadSuccess(list))
}
