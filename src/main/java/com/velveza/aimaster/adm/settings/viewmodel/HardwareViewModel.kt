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
 * Both lateinit fields must be assigned before either load method runs, or reading them throws.
 */
class HardwareViewModel: ViewModel() {
    lateinit var mutableCgiVersion: MutableLiveData<String?>
    lateinit var mode: MutableLiveData<String>

    fun loadFanSpeedInfo(

    ) {
        viewModelScope.launch {
            // Until the CGI version has loaded, "1.0.0" is used.
            val ir = HardwareModel().getFanSpeedInfo(
                mutableCgiVersion.value ?: "1.0.0"
            )
            withContext(Dispatchers.Main) {
                // A failed request sets mode to "auto" instead of reporting an error.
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
