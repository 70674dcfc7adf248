package com.velveza.aimaster.adm.access.control.v2.data

import unnamed.AlternateName

/**
 * Flag fields such as disable and must_chpwd stay integers, and dates and gids stay unparsed
 * strings; only success is read as Boolean.
 */
data class UserInformationContent(
    @AlternateName("uid") val uid: Int,
    @AlternateName("name") val name: String?,
    @AlternateName("description") val description: String?,
    @AlternateName("email") val email: String?,
    @AlternateName("enable_expire") val enableExpire: Int,
    @AlternateName("expire_date") val expireDate: String?,
    @AlternateName("change_password") val changePassword: Int,
    @AlternateName("must_chpwd") val mustChangePassword: Int,
    @AlternateName("pwd_never_exp") val passwordAlwaysValid: Int,
    @AlternateName("chpwd_time") val changePasswordTime: String?,
    @AlternateName("allow_rstpwd_link") val allowGenerateResetPasswordLink: Int,
    @AlternateName("primary_gid") val primaryGroupId: Int,
    @AlternateName("gids") val groupIds: String?,
    @AlternateName("disable") val disable: Int,
    @AlternateName("2_step_auth") val is2StepAuthenticationEnable: Int,
    @AlternateName("success") val success: Boolean,
)
