/*
 * Runs clear, download and remove operations on packet information through AdmDefenderModel in the
 * view model's coroutine scope. Each result is posted on the main thread to its own LiveData.
 * Downloads also pass per-item progress to an optional callback as an integer percentage.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel

import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel
import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketInformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.app.Application
import androidx.lifecycle.MutableLiveData
import unnamed.AppViewModel
import unnamed.ThreeArgFunction

class AutomaticPacketInformationViewModel(application: Application) : AppViewModel(application) {
    /**
     * Each LiveData holds the untyped result of the latest call of its kind, so observers must
     * cast it themselves.
     */
    val clearLiveData = MutableLiveData<Any?>()
    val downloadLiveData = MutableLiveData<Any?>()
    val removeLiveData = MutableLiveData<Any?>()

    /**
     * The model is created on first use and shared by all three operations.
     */
    private val admDefenderModel: AdmDefenderModel by lazy { AdmDefenderModel() }

    fun clearInformation() {
        viewModelScope.launch {
            val result = admDefenderModel.clearPacketInformation()
            withContext(Dispatchers.Main) {
                clearLiveData.setValue(result)
            }
        }
    }

    fun download(
        list: List<PacketInformation>,
        type: String,
        callback: ((PacketInformation, Int) -> Unit)?
    ) {
        viewModelScope.launch {
            val result =
                admDefenderModel.downloadPacketInformation(
                    application!!,
                    list,
                    type,
                    "Automatic Packet Information",
                ThreeArgFunction { information, downloaded, total ->
                    // Progress (percent of the file) is reported to the caller on the main thread
                    val progress = if ((total as Long) > 0) ((downloaded as Long) * 100 / total).toInt() else 0
                    // For example, 512 downloaded of 2048 gives 51200 / 2048 = 25; a total of 0 or
                    // less reports 0 instead of dividing.
                    launch(Dispatchers.Main) {
                        callback?.invoke(information as PacketInformation, progress)
                    }
                })

            // Completion is posted only after downloadPacketInformation returns.
            withContext(Dispatchers.Main) {
                downloadLiveData.setValue(result)
            }
        }
    }

    fun remove(list: List<PacketInformation>) {
        viewModelScope.launch {
            val result = admDefenderModel.removePacketInformation(list)
            withContext(Dispatchers.Main) {
                removeLiveData.setValue(result)
            }
        }
    }
}
