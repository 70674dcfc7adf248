/*
 * Reports whether the packet storage volume is full through volumeFullData. checkVolumeFull asks
 * AdmDefenderModel for the packet information list on the IO dispatcher and then sets the LiveData
 * on the main thread.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel

import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketInformationListContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DataResult

class PacketCaptureViewModel : ViewModel() {
    val volumeFullData = MutableLiveData<Boolean>()

    /** The same instance as volumeFullData, not a separate holder. */
    val volumeFullState: MutableLiveData<Boolean> = volumeFullData

    fun checkVolumeFull() {
        viewModelScope.launch(Dispatchers.IO) { checkVolumeFullNow() }
    }

    /**
     * Only the isVolumeFull flag of the returned content is used. A failed request sets false
     * rather than keeping the old value, and each setValue runs on Dispatchers.Main because
     * LiveData.setValue must be called on the main thread.
     */
    private suspend fun checkVolumeFullNow() {
        val result = AdmDefenderModel().getPacketInformationList(0, 1)
        if (result is DataResult) {
            val content = result.data as PacketInformationListContent
            withContext(Dispatchers.Main) {
                volumeFullData.setValue(content.isVolumeFull())
            }
        } else {
            withContext(Dispatchers.Main) {
                volumeFullData.setValue(false)
            }
        }
    }

}
