/*
 * Holds the fan mode and hardware CGI version as LiveData, filling each from a fresh HardwareModel
 * in viewModelScope. loadFanSpeedInfo sends the stored version, so calling loadHardwareCgiVersion
 * first lets it use the fetched value.
 */
package com.velveza.aimaster.adm.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.settings.model.HardwareModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure

/**
 * The CGI version starts as "" and the fan mode as "auto"; cgiVersion is the same holder as
 * mutableCgiVersion, for observers.
 */
class HardwareViewModel: ViewModel() {
    @JvmField val mutableCgiVersion: MutableLiveData<String?> = MutableLiveData("")
    @JvmField val cgiVersion: MutableLiveData<String?> = mutableCgiVersion
    @JvmField val mode: MutableLiveData<String> = MutableLiveData("auto")

    fun loadFanSpeedInfo(

    ) {
        viewModelScope.launch {
            // A null or empty version, such as the initial "", is replaced by "1.0.0".
            val ir = HardwareModel().getFanSpeedInfo(
                mutableCgiVersion.value.takeUnless { it.isNullOrEmpty() } ?: "1.0.0"
            )
            // LiveData.value may only be set on the main thread.
            withContext(Dispatchers.Main) {
                val data = when (ir) {
                    is DataResult -> ir.data as String
                    is Failure -> { "auto"}
                }
                mode.value = data
            }
        }
    }

    fun loadHardwareCgiVersion() {
        viewModelScope.launch {
            val ir = HardwareModel().getHardwareCgiVersion()
            withContext(Dispatchers.Main) {
                val data = when (ir) {
                    is DataResult -> ir.data as String
                    is Failure -> { "1.0.0"}
                }
                mutableCgiVersion.value = data
            }
        }
    }
}
