/*
 * Gathers guest and admin account state by running three API jobs concurrently and merging their
 * results. The user list sets both active flags and a first guess at each user. The dedicated
 * guest and admin lookups, awaited afterwards, replace those users when they succeed. Failure
 * codes are collected rather than thrown.
 */
package com.velveza.aimaster.adm.drasustor.model

import com.velveza.aimaster.adm.drasustor.data.AccountSettings
import com.velveza.aimaster.adm.drasustor.data.UserData
import com.velveza.aimaster.adm.drasustor.data.UserListContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import unnamed.DataResult
import unnamed.Failure
import unnamed.UserDataErrorInfo

internal suspend fun CoroutineScope.accountSettingsBlock(
    drVelvezaManager: DrVelvezaManager
): UserDataErrorInfo {
    val accountSettings = AccountSettings()
    val errorCodeList = arrayListOf<Int>()

    var guestUser: UserData? = null
    var adminUser: UserData? = null
    // All three jobs start before the first await, so they run concurrently.
    val userListDeferred = async { drVelvezaManager.listJob()() }
    val guestUserDeferred = async { drVelvezaManager.guestJob()() }
    val adminUserDeferred = async { drVelvezaManager.adminJob()() }

    val userListResult = userListDeferred.await()
    if (userListResult is DataResult) {
        val userList = (userListResult.data as UserListContent).users
        // uid 998 is the guest account, uid 999 the admin account
        guestUser = userList.find { it.uid == 998 }
        adminUser = userList.find { it.uid == 999 }
        // Status 0 or 1 counts as active; a missing user (null status) or any other value gives
        // false.
        accountSettings.isGuestActive = when (guestUser?.status) {
            0, 1 -> true
            else -> false
        }
        accountSettings.isAdminActive = when (adminUser?.status) {
            0, 1 -> true
            else -> false
        }
    } else if (userListResult is Failure) {
        errorCodeList.add(userListResult.code)

        guestUser = null
        adminUser = null
    }

    // A successful dedicated lookup overrides the list entry; on Failure the list entry, or null,
    // is kept.
    val guestUserDeferredResult = guestUserDeferred.await()
    if (guestUserDeferredResult is DataResult) {
        guestUser = guestUserDeferredResult.data as UserData
    } else if (guestUserDeferredResult is Failure) {
        errorCodeList.add(guestUserDeferredResult.code)
    }

    val adminUserDeferredResult = adminUserDeferred.await()
    if (adminUserDeferredResult is DataResult) {
        adminUser = adminUserDeferredResult.data as UserData
    } else if (adminUserDeferredResult is Failure) {
        errorCodeList.add(adminUserDeferredResult.code)
    }

    // Error codes appear in list, guest, admin order; a result that is neither DataResult nor
    // Failure adds nothing.
    return UserDataErrorInfo(accountSettings, guestUser, adminUser, errorCodeList)
}
