/*
 * Sends a disconnect request or a fid cleanup request through AccessControlModel off the main
 * thread, then posts the result, of any type, into one of two LiveData holders. disconnect writes
 * localUserGroup and cleanFid writes localMember. Both launch in viewModelScope, so pending
 * requests are cancelled when the ViewModel is cleared.
 */
package com.velveza.aimaster.adm.access.control.v2.group.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.access.control.v2.model.AccessControlModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GroupEditViewModel : ViewModel() {
    /**
     * Built on first access, which happens inside the IO coroutine of whichever call runs first.
     */
    private val accessControlModel by lazy {
        AccessControlModel()
    }

    private val localUserGroup by lazy {
        MutableLiveData<Any?>()
    }

    private val localMember by lazy {
        MutableLiveData<Any?>()
    }

    fun disconnect(fid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            accessControlModel.disconnectUserForUpdatePrivilege(fid).also {
                // LiveData must be updated on the main thread
                withContext(Dispatchers.Main) {
                    localUserGroup.value = it
                }
            }
        }
    }

    fun cleanFid(fid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            accessControlModel.cleanAskDisconnectFid(fid).also {
                withContext(Dispatchers.Main) {
                    localMember.value = it
                }
            }
        }
    }

}
