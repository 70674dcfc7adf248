/*
 * Validates a proposed user name through the model's checkUserName and records the verdict as the
 * nameStatus of the shared input status held in statusFlow. A success becomes NamePass, and a
 * failure is mapped by its error code to a duplicate-name or invalid-name error. The updated
 * status object is then posted again from the main dispatcher so observers receive it.
 */
package com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel

import com.velveza.aimaster.adm.access.control.v2.model.AccessControlModel
import com.velveza.aimaster.adm.access.control.v2.user.data.NameAlreadyExistError
import com.velveza.aimaster.adm.access.control.v2.user.data.NameInvalidError
import com.velveza.aimaster.adm.access.control.v2.user.data.NamePass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LoadFailure
import unnamed.LoadSuccess

suspend fun UserCreateViewModel.checkNameStatus(name: String) {
    val nameStatus = when (
        val result = (dateTimeLazy.value as AccessControlModel).checkUserName(name)
    ) {
        is LoadSuccess -> {
            NamePass
        }
        is LoadFailure -> {
            // Only code 50081 counts as a duplicate; any other code, for example 50082, becomes
            // NameInvalidError carrying that same code.
            when (result.errorCode) {
                /**
                 * 50081,  {"users","groups","share folders", etc..} is already existed.
                 */
                50081 -> {
                    NameAlreadyExistError.INSTANCE
                }
                else -> {
                    NameInvalidError(result.errorCode)
                }
            }
        }
    }

    // The current status object is changed in place rather than copied; if statusFlow holds null,
    // no field is set and null is posted again.
    val inputStatus = statusFlow.value
    inputStatus?.nameStatus = nameStatus
    withContext(Dispatchers.Main) {
        statusFlow.setValue(inputStatus)
    }
}
