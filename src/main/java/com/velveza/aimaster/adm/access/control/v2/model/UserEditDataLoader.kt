package com.velveza.aimaster.adm.access.control.v2.model

import com.velveza.aimaster.adm.access.control.v2.data.GroupListContent
import com.velveza.aimaster.adm.access.control.v2.data.QuotaSettingContent
import com.velveza.aimaster.adm.access.control.v2.data.ShareFolderAccessContent
import com.velveza.aimaster.adm.access.control.v2.data.UserInformationContent
import com.velveza.aimaster.adm.access.control.v2.user.edit.data.UserEditData
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.DialogFactory
import unnamed.Failure

suspend fun AccessControlModel.getUserEditData(name: String): ApiResult = coroutineScope {
    try {
        // The four loads that need only the name start together and run in parallel.
        val userTask = async { loadUserInformation(name) }
        val dateTask = async { getDataAndTimeFormat() }
        val groupTask = async { loadGroupList() }
        val quotaTask = async { loadQuotaList(name) }

        // Results are awaited in order and the first Failure is returned. The scope still waits
        // for the other started tasks before returning.
        val user = when (val res = userTask.await()) {
            is DataResult -> res.data as UserInformationContent
            is Failure -> return@coroutineScope res
        }

        // This load needs the user's primary group id, so it starts only after the user has
        // loaded.
        val shareTask = async { loadShareFolderAccessList(user.primaryGroupId, user.name) }

        val ts = when (val res = dateTask.await()) {
            is DataResult -> res.data as Triple<*, *, *>
            is Failure -> return@coroutineScope res
        }
        // Only the first element of the triple is used, as an Int timestamp.
        val timestamp = (ts.first as Number).toInt()

        val groups = when (val res = groupTask.await()) {
            is DataResult -> (res.data as GroupListContent).data
            is Failure -> return@coroutineScope res
        }

        val quotas = when (val res = quotaTask.await()) {
            is DataResult -> (res.data as QuotaSettingContent).data
            is Failure -> return@coroutineScope res
        }

        val shares = when (val res = shareTask.await()) {
            is DataResult -> (res.data as ShareFolderAccessContent).data
            is Failure -> return@coroutineScope res
        }

        val data: UserEditData = DialogFactory.buildUserEditData(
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
