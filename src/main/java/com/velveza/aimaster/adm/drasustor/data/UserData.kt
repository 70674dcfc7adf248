package com.velveza.aimaster.adm.drasustor.data

import unnamed.AlternateName

/**
 * Flags such as twoStepAuth and mustChangePassword are kept as Int, not Boolean. Only disable and
 * status have defaults, -1 when absent. Text fields may be null.
 */
data class UserData(
    @AlternateName("uid")
    val uid: Int,
    @AlternateName("2_step_auth")
    val twoStepAuth: Int,
    @AlternateName("change_password")
    val changePassword: Int,
    @AlternateName("description")
    val description: String?,
    @AlternateName("disable")
    val disable: Int = -1,
    @AlternateName("email")
    val email: String?,
    @AlternateName("enable_expire")
    val enableExpire: Int,
    @AlternateName("expire_date")
    val expireDate: String?,
    @AlternateName("gids")
    val gIds: String?,
    @AlternateName("must_chpwd")
    val mustChangePassword: Int,
    @AlternateName("name")
    val name: String?,
    @AlternateName("primary_gid")
    val primaryGid: Int,
    @AlternateName("group")
    val group: String?,
    @AlternateName("status")
    val status: Int = -1,
    @AlternateName("success")
    val success: Boolean
)
