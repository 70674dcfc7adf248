/*
 * Runs the information update for editUser, sending a null old password as an empty string.
 */
package com.velveza.aimaster.adm.access.control.v2.model

import com.velveza.aimaster.adm.access.control.v2.user.edit.data.UserEditData

internal suspend fun AccessControlModel.editUserInformationTask(
    user: UserEditData,
    privilegeChange: Int,
    oldPassword: String?,
) = setUserInformation(user, privilegeChange, oldPassword.orEmpty())
