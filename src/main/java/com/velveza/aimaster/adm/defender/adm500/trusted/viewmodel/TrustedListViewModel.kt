/*
 * Runs trusted-list changes on a shared, lazily created AdmDefenderModel inside viewModelScope and
 * hands each result to LiveData on the main thread. Clearing the list publishes to loadingState,
 * while removing one entry publishes to listState.
 */
package com.velveza.aimaster.adm.defender.adm500.trusted.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel
import com.velveza.aimaster.adm.defender.adm500.trusted.data.IpData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData

class TrustedListViewModel : ViewModel() {
    val listStateLazy = lazy { MutableLiveData<Any?>() }
    val listState: MutableLiveData<Any?> get() = listStateLazy.value
    val loadingStateLazy = lazy { MutableLiveData<Any?>() }
    val loadingState: MutableLiveData<Any?> get() = loadingStateLazy.value
    val removeStateLazy = lazy { AdmDefenderModel() }

    fun clearAll(){
        viewModelScope.launch {
            val reqUi=
                (removeStateLazy.value as AdmDefenderModel).clearTrustedList()


            // Publish the result on the main thread
            withContext(Dispatchers.Main) {
                // setValue must run on the main thread, which this withContext block ensures;
                // loadingState observers receive the clearTrustedList result.
                loadingStateLazy.value.setValue(reqUi)
            }
        }

    }

    fun removeIp(ip:IpData){
        viewModelScope.launch {
            val reqUi=
                (removeStateLazy.value as AdmDefenderModel).removeTrustedListIp(ip)


            // Publish the result on the main thread
            withContext(Dispatchers.Main) {
                // listState receives whatever removeTrustedListIp returns, typed only as Any?.
                listStateLazy.value.setValue(reqUi)

            }
        }

    }

}
