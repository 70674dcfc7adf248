package com.velveza.aimaster.adm.defender.adm500.trusted.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel
import com.velveza.aimaster.adm.defender.adm500.trusted.data.IpData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ErrorHandler5

class TrustedListAddViewModel : ViewModel() {


    /**
     * Fire-and-forget: the result reaches the error handler, never the caller, and is dropped if
     * the ViewModel is cleared before the request returns.
     */
    fun applySettings(settings:IpData){
        viewModelScope.launch {
            val reqUi2=
                (ipDataLazy.value as AdmDefenderModel).addTrustedListIp(settings)

            // Publish the result on the main thread
            withContext(Dispatchers.Main) {
                        (errorStateLazy.value as ErrorHandler5).h(reqUi2)
            }
        }
    }

}
