package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel

import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel
import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketInformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppViewModel

/**
 * Each action starts its own coroutine and calls are not queued, so results of overlapping calls
 * can reach their LiveData in any order.
 */
class AutomaticPacketInformationViewModel : AppViewModel() {
    /**
     * The model is resolved on first use, when an action first runs, not when the view model is
     * built.
     */
    private val admDefenderModel: AdmDefenderModel by lazy { requireWithoutIO<AdmDefenderModel>() }

    fun clearInformation() {
        viewModelScope.launch {
            val result = admDefenderModel.clearPacketInformation()
            withContext(Dispatchers.Main) {
                clearLiveData.h(result)
            }
        }
    }

    fun download(
        list: List<PacketInformation>,
        type: String,
        callback: ((PacketInformation, Int) -> Unit)?
    ) {
        // Tied to viewModelScope, so a running download is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            val result =
                admDefenderModel.downloadPacketInformation(
                    requireApplication(),
                    list,
                    type,
                    "Automatic Packet Information"
                ) { information, progress ->
                    // Progress is reported to the caller on the main thread
                    withContext(Dispatchers.Main) {
                        // With a null callback no progress is reported, but the final result is
                        // still posted.
                        callback?.invoke(information, progress)
                    }
                }

            withContext(Dispatchers.Main) {
                downloadLiveData.h(result)
            }
        }
    }

    fun remove(list: List<PacketInformation>) {
        viewModelScope.launch {
            val result = admDefenderModel.removePacketInformation(list)
            withContext(Dispatchers.Main) {
                removeLiveData.h(result)
            }
        }
    }
}
