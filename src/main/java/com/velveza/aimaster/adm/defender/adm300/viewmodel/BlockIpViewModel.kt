/*
 * Sends an IP block request through an OnlineUserModel on the view model's coroutine scope and
 * publishes the raw result to one LiveData that the screen can observe.
 */
package com.velveza.aimaster.adm.defender.adm300.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.velveza.aimaster.adm.onlineuser.model.OnlineUserModel
import unnamed.AppViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlockIpViewModel(application: Application) : AppViewModel(application) {
    val ipLazy = lazy { MutableLiveData<Any?>() }
    /**
     * Reading ipLazy.value here forces the lazy at construction, so this is the same LiveData that
     * blockIp writes to.
     */
    val blockIpFlow: MutableLiveData<Any?> = ipLazy.value

    /** The block length code sent with each block; "1" unless the screen picks another. */
    @JvmField
    var mode: String = "1"
    val stateLazy = lazy { OnlineUserModel() }

    fun blockIp(ip: String) {
        viewModelScope.launch {
            val result = stateLazy.value.blockIp(ip, mode)
            withContext(Dispatchers.Main) {
                ipLazy.value.setValue(result)
            }
        }
    }
}
