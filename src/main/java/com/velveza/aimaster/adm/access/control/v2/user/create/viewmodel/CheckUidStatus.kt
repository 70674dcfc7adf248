/*
 * Checks a requested uid through checkUserUid and stores the verdict as uidStatus in the shared
 * status from statusFlow. A success maps to UidPass. A failure maps by error code to a duplicate,
 * reserved-by-system or generic invalid error. The same status object is then posted again on the
 * main dispatcher.
 */
package com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel

import com.velveza.aimaster.adm.access.control.v2.model.AccessControlModel
import com.velveza.aimaster.adm.access.control.v2.user.data.UidAlreadyExistError
import com.velveza.aimaster.adm.access.control.v2.user.data.UidInvalidError
import com.velveza.aimaster.adm.access.control.v2.user.data.UidPass
import com.velveza.aimaster.adm.access.control.v2.user.data.UidReservedBySystemError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LoadFailure
import unnamed.LoadSuccess

suspend fun UserCreateViewModel.checkUidStatus(uid: Int) {
    val uidStatus = when (
        val result = (dateTimeLazy.value as AccessControlModel).checkUserUid(uid)
    ) {
        is LoadSuccess -> {
            UidPass.INSTANCE
        }
        is LoadFailure -> {
            // Example: code 5008 gives UidAlreadyExistError, 5031 gives UidReservedBySystemError,
            // and any other code, such as 5040, gives UidInvalidError(5040).
            when (result.errorCode) {
                /**
                 * 5008, {uid ___} is already existed.
                 */
                5008 -> {
                    UidAlreadyExistError.INSTANCE
                }
                /**
                 * 5031, {uid ___} is reserved by system.
                 */
                5031 -> {
                    UidReservedBySystemError
                }
                else -> {
                    UidInvalidError(result.errorCode)
                }
            }
        }
    }

    // If statusFlow holds null, no uid status is recorded and null is posted again.
    val inputStatus = statusFlow.value
    inputStatus?.uidStatus = uidStatus
    withContext(Dispatchers.Main) {
        statusFlow.setValue(inputStatus)
    }
}
