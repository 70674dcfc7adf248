/*
 * Checks a password through checkUserPassword, then writes both that verdict and the caller's
 * confirmation status into the shared status in statusFlow. The updated status is posted once from
 * the main dispatcher.
 */
package com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel

import com.velveza.aimaster.adm.access.control.v2.model.AccessControlModel
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordInvalidError
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordPass
import com.velveza.aimaster.adm.access.control.v2.user.data.UserPasswordStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.PasswordInvalidFailure
import unnamed.LoadFailure
import unnamed.LoadSuccess

suspend fun UserCreateViewModel.checkPasswordStatus(password: String, confirmPasswordStatus: UserPasswordStatus) {
    val passwordStatus = when (
        val result = (dateTimeLazy.value as AccessControlModel).checkUserPassword(password)
    ) {
        is LoadSuccess -> {
            PasswordPass
        }
        is PasswordInvalidFailure -> {
            PasswordInvalidError(result)
        }
        is LoadFailure -> {
            PasswordPass
        }
    }

    val inputStatus = statusFlow.value
    inputStatus?.passwordStatus = passwordStatus
    // Nothing here computes this value; setting it alongside passwordStatus lets both fields reach
    // observers in a single post.
    inputStatus?.confirmPasswordStatus = confirmPasswordStatus
    withContext(Dispatchers.Main) {
        statusFlow.setValue(inputStatus)
    }
}
