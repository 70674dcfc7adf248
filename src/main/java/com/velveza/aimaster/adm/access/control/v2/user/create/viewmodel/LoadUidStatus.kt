package com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel

import com.velveza.aimaster.adm.access.control.v2.model.AccessControlModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LoadFailure
import unnamed.LoadSuccess
import unnamed.UserCreateSelectionHolder

suspend fun UserCreateInformationViewModel.loadUidStatus() {
    when (val result = (dateTimeLazy.value as AccessControlModel).getUnusedUid()) {
        is LoadSuccess -> {
            // Stored before publishing, so anything reacting to the success already sees the new
            // uid.
            UserCreateSelectionHolder.uid = result.data
            withContext(Dispatchers.Main) {
                uidLazy.value.h(
                    LoadSuccess(result.data)
                )
            }
        }
        is LoadFailure -> {
            // The failure is forwarded unchanged, and the holder keeps its previous uid.
            withContext(Dispatchers.Main) {
                uidLazy.value.h(result)
            }
        }
    }
}
