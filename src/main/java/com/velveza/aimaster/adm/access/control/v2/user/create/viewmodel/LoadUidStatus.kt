/*
 * Asks the model for an unused uid. On success it stores that uid in AccessControlState.userInfo
 * and publishes it through uidLazy; on failure it publishes the failure.
 */
package com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel

import com.velveza.aimaster.adm.access.control.v2.model.AccessControlModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LoadFailure
import unnamed.LoadSuccess
import unnamed.AccessControlState

suspend fun UserCreateViewModel.loadUidStatus() {
    when (val result = (dateTimeLazy.value as AccessControlModel).getUnusedUid()) {
        is LoadSuccess -> {
            // The cast throws if the data is not an Int. The shared state is written before the
            // post, so observers reading it afterwards see the new uid.
            AccessControlState.userInfo.uid = result.data as Int
            withContext(Dispatchers.Main) {
                uidLazy.value.setValue(
                    LoadSuccess(result.data)
                )
            }
        }
        is LoadFailure -> {
            // The failure is posted unchanged, and AccessControlState keeps its previous uid.
            withContext(Dispatchers.Main) {
                uidLazy.value.setValue(result)
            }
        }
    }
}
