package com.velveza.aimaster.adm.defender.adm300.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlockIpViewModel : ViewModel() {

    fun blockIp(ip: String) {
        viewModelScope.launch {
            val result = stateLazy.value.blockIp(ip, mode)
            // Publishes on the main dispatcher; clearing the view model cancels this coroutine and
            // drops the result.
            withContext(Dispatchers.Main) {
                ipLazy.value.setValue(result)
            }
        }
    }
}
