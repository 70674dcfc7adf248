/*
 * Gathers everything the user edit screen needs for one user name and folds it into one
 * UserEditData wrapped in a DataResult. User information, the date format, the group list and the
 * quota list load concurrently. The shared-folder load starts only after the user information
 * arrives. Each loader's LoadFailure is handed back unchanged, and buildUserEditData turns the
 * five successful results into the screen's snapshot.
 */
package com.velveza.aimaster.adm.access.control.v2.model

import com.velveza.aimaster.adm.access.control.v2.data.Group
import com.velveza.aimaster.adm.access.control.v2.data.GroupListContent
import com.velveza.aimaster.adm.access.control.v2.data.Quota
import com.velveza.aimaster.adm.access.control.v2.data.QuotaSettingContent
import com.velveza.aimaster.adm.access.control.v2.data.ShareFolder
import com.velveza.aimaster.adm.access.control.v2.data.ShareFolderAccessContent
import com.velveza.aimaster.adm.access.control.v2.data.UserInformationContent
import com.velveza.aimaster.adm.access.control.v2.user.data.QuotaSetting
import com.velveza.aimaster.adm.access.control.v2.user.edit.data.UserEditData
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import unnamed.LoadFailure
import unnamed.LoadSuccess

/**
 * Any cast in this block that does not match the loaded data throws, and the catch reports it as
 * Failure 9000 with the exception's message.
 */
suspend fun AccessControlModel.getUserEditData(name: String): ApiResult = coroutineScope {
    try {
        val userTask = async { loadUserInformation(name) }
        val dateTask = async { getDataAndTimeFormat() }
        val groupTask = async { loadGroupList() }
        val quotaTask = async { loadQuotaList(name) }

        // Results are awaited in a fixed order (user, date, groups, quotas, shares), so the first
        // failure in that order is the one returned, even if a later task failed earlier.
        val user = when (val res = userTask.await()) {
            is LoadSuccess -> res.data as UserInformationContent
            is LoadFailure -> return@coroutineScope res
        }

        // Started only here because it needs the user's primary group id and name; a null name is
        // sent as an empty string.
        val shareTask = async { loadShareFolderAccessList(user.primaryGroupId, user.name.orEmpty()) }

        val ts = when (val res = dateTask.await()) {
            is LoadSuccess -> res.data as Triple<*, *, *>
            is LoadFailure -> return@coroutineScope res
        }
        // Only the first element of the date triple is used, as the numeric date format; the other
        // two are ignored.
        val timestamp = (ts.first as Number).toInt()

        val groups = when (val res = groupTask.await()) {
            is LoadSuccess -> (res.data as GroupListContent).data
            is LoadFailure -> return@coroutineScope res
        }

        val quotas = when (val res = quotaTask.await()) {
            is LoadSuccess -> (res.data as QuotaSettingContent).data
            is LoadFailure -> return@coroutineScope res
        }

        val shares = when (val res = shareTask.await()) {
            is LoadSuccess -> (res.data as ShareFolderAccessContent).data
            is LoadFailure -> return@coroutineScope res
        }

        val data: UserEditData = buildUserEditData(
            user = user,
            timestamp = timestamp,
            groups = groups,
            quotas = quotas,
            shares = shares
        )
        DataResult(data)
    } catch (e: Exception) {
        Failure(9000, e.message)
    }
}

/**
 * The edit screen's snapshot of one user, for the loader above: flags become booleans,
 * the expiry date (year/month/day as the model sends it) is split into its parts, the groups are
 * those whose gid the user lists, quotas are shown in GB as on the create screen.
 */
private fun buildUserEditData(
    user: UserInformationContent,
    timestamp: Int,
    groups: List<Group>,
    quotas: List<Quota>,
    shares: List<ShareFolder>
): UserEditData {
    // The gid list is comma-separated text: "100, 101,x" gives {100, 101}, since blanks and
    // non-numbers are dropped and null yields an empty set.
    val gids = user.groupIds.orEmpty().split(",").mapNotNull { it.trim().toIntOrNull() }.toSet()
    // Splits on runs of non-digits, so "7/8/9" gives [7, 8, 9]; a leading separator makes an empty
    // piece, which toIntOrNull drops.
    val date = user.expireDate.orEmpty().split(Regex("[^0-9]+")).mapNotNull { it.toIntOrNull() }
    // With fewer than three numbers, all three date parts become -1; any numbers past the third
    // are ignored.
    val hasDate = date.size >= 3
    return UserEditData(
        uid = user.uid,
        primaryGroupId = user.primaryGroupId,
        name = user.name.orEmpty(),
        description = user.description.orEmpty(),
        email = user.email.orEmpty(),
        changePassword = user.changePassword == 1,
        isAlwaysValidEnable = user.passwordAlwaysValid == 1,
        changePasswordTime = user.changePasswordTime?.takeIf { it.isNotEmpty() } ?: "--",
        allowGenerateResetPasswordLink = user.allowGenerateResetPasswordLink == 1,
        expire = user.enableExpire == 1,
        expireYear = if (hasDate) date[0] else -1,
        expireMonth = if (hasDate) date[1] else -1,
        expireDay = if (hasDate) date[2] else -1,
        dateFormat = timestamp,
        disable = user.disable == 1,
        is2StepAuthenticationEnable = user.is2StepAuthenticationEnable == 1,
        groupList = ArrayList(groups.filter { it.gid in gids }),
        quotaSettingList = ArrayList(quotas.map {
            // Sizes are divided by 1024, so a quota of 5120 shows as 5; a missing file system is
            // shown as ext4.
            QuotaSetting(id = it.id, size = it.quota / 1024, used = it.used / 1024, unit = "GB", fileSystem = it.fileSystem ?: "ext4")
        }),
        shareFolderAccessList = ArrayList(shares)
    )
}
