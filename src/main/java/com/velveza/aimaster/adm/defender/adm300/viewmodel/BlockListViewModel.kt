/*
 * Runs four IP block list operations of one IpBlockModel on the view model's coroutine scope and
 * sets each result on the main thread into its own LiveData, so the screen observes each call
 * separately. Every exposed field is the forced value of its lazy, so writes through the lazy
 * reach observers of the field.
 */
package com.velveza.aimaster.adm.defender.adm300.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.velveza.aimaster.adm.defender.adm300.data.BlockListContent
import com.velveza.aimaster.adm.defender.adm300.model.IpBlockModel
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure

class BlockListViewModel : ViewModel() {
    // Fields as the Java copy of this class (BlockListViewModel.java, left out) holds them.
    val blockListLazy = lazy { MutableLiveData<ApiResult>() }
    val enableLazy = lazy { MutableLiveData<ApiResult>() }
    val checkLazy = lazy { MutableLiveData<ApiResult>() }
    val listLazy = lazy { MutableLiveData<ApiResult>() }
    @JvmField val blockList: MutableLiveData<ApiResult> = blockListLazy.value
    @JvmField val enableState: MutableLiveData<ApiResult> = enableLazy.value
    @JvmField val checkState: MutableLiveData<ApiResult> = checkLazy.value
    @JvmField val listState: MutableLiveData<ApiResult> = listLazy.value
    val removeLazy = lazy { IpBlockModel() }

    fun checkEnable() {
        viewModelScope.launch {
            // The result of the enable check goes to enableState, not checkState.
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
                // The result of enabling goes to checkState, so observers of the enable action
                // must watch checkState.
                checkLazy.value.setValue(result)
            }
        }
    }

    fun loadList() {
        viewModelScope.launch {
            val result = removeLazy.value.getBlockIpList()
            withContext(Dispatchers.Main) {
                when (result) {
                    is DataResult -> {
                        // Unwraps BlockListContent so observers get only its blockList, and data
                        // of any other type throws ClassCastException here. A result that is
                        // neither DataResult nor Failure sets nothing.
                        blockListLazy.value.setValue(DataResult((result.data as BlockListContent).blockList))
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
                // blockList is not changed here and keeps the value last set by loadList.
                listLazy.value.setValue(result)
            }
        }
    }
}
