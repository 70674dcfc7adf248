/*
 * Runs the quota update for editUser with the user's name and quota settings.
 */
package com.velveza.aimaster.adm.access.control.v2.model

import com.velveza.aimaster.adm.access.control.v2.user.edit.data.UserEditData

internal suspend fun AccessControlModel.editUserQuotaTask(user: UserEditData) =
    setUserQuota(user.name, user.quotaSettingList)
