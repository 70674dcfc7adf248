package com.velveza.aimaster.adm.defender.adm300.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure

class BlockListViewModel : ViewModel() {

    fun checkEnable() {
        viewModelScope.launch {
            val result = removeLazy.value.checkEnable()
            withContext(Dispatchers.Main) {
                enableLazy.value.setValue(result)
            }
        }
    }

    fun enable() {
        viewModelScope.launch {
            val result = removeLazy.value.enable()
            withContext(Dispatchers.Main) {
                checkLazy.value.setValue(result)
            }
        }
    }

    fun loadList() {
        // Each call launches its own coroutine, so overlapping loads can publish in the order they
        // finish, not the order they were called.
        viewModelScope.launch {
            val result = removeLazy.value.getBlockIpList()
            withContext(Dispatchers.Main) {
                when (result) {
                    is DataResult -> {
                        // On success, only the blockList is passed on, rewrapped in a new
                        // DataResult. A Failure is passed on unchanged.
                        blockListLazy.value.setValue(DataResult(result.data.blockList))
                    }
                    is Failure -> blockListLazy.value.setValue(result)
                }
            }
        }
    }

    fun removeBlockIp(ip: String) {
        viewModelScope.launch {
            val result = removeLazy.value.removeBlockIp(ip)
            withContext(Dispatchers.Main) {
                listLazy.value.setValue(result)
            }
        }
    }
}
