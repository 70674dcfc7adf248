/*
 * Edits a user in two stages: share-folder access is set first, and its numeric result feeds the
 * information update, which runs alongside the quota update. A failure from the share or quota
 * step is returned in place of the information result.
 */
package com.velveza.aimaster.adm.access.control.v2.model

import com.velveza.aimaster.adm.access.control.v2.user.edit.data.UserEditData
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import unnamed.DataResult
import unnamed.Failure
import unnamed.LoadFailure
import unnamed.LoadSuccess

suspend fun AccessControlModel.editUser(user: UserEditData, oldPassword: String?): Any {
    return coroutineScope {
        try {
            when (val shareResult = setUserShareFolderAccess(user.name, user.shareFolderAccessList)) {
                is LoadFailure -> return@coroutineScope shareResult
                is LoadSuccess -> {
                    // A success payload that is not a Number throws here, and the catch below
                    // turns it into Failure 9000.
                    val privilegeChange = (shareResult.data as Number).toInt()
                    val informationTask = async {
                        editUserInformationTask(user, privilegeChange, oldPassword)
                    }

                    // Quotas are not set for the admin account or uid 999
                    if (!"admin".equals(user.name, true) && user.uid != 999) {
                        val quotaTask = async {
                            editUserQuotaTask(user)
                        }

                        // On a quota failure, coroutineScope still waits for the information
                        // update, but its result is dropped.
                        when (val quotaResult = quotaTask.await()) {
                            is LoadFailure -> return@coroutineScope quotaResult;
                            else -> Unit
                        }
                    }

                    informationTask.await()
                }

            }
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }
}
