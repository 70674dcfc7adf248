package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel

import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DataResult

class PacketCaptureViewModel {
    private suspend fun checkVolumeFull() {
        // A one-item first page is enough because only the volume-full flag is read.
        val result = AdmDefenderModel().getPacketInformationList(0, 1)
        if (result is DataResult) {
            val content = result.data
            withContext(Dispatchers.Main) {
                volumeFullData.h(content.isVolumeFull())
            }
        } else {
            // Any failed lookup reports the volume as not full.
            withContext(Dispatchers.Main) {
                volumeFullData.h(false)
            }
        }
    }

}
