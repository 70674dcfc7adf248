/*
 * Carries one user's account and password settings as Gson parses them, keeping flag-like values
 * as Int and dates and group ids as raw strings.
 */
package com.velveza.aimaster.adm.access.control.v2.data

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other wrappers here, it keeps the generated data class equality and hashCode, so all
 * sixteen fields take part in comparison.
 */
data class UserInformationContent(
    @SerializedName("uid") val uid: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("enable_expire") val enableExpire: Int,
    @SerializedName("expire_date") val expireDate: String?,
    @SerializedName("change_password") val changePassword: Int,
    @SerializedName("must_chpwd") val mustChangePassword: Int,
    @SerializedName("pwd_never_exp") val passwordAlwaysValid: Int,
    @SerializedName("chpwd_time") val changePasswordTime: String?,
    @SerializedName("allow_rstpwd_link") val allowGenerateResetPasswordLink: Int,
    @SerializedName("primary_gid") val primaryGroupId: Int,
    @SerializedName("gids") val groupIds: String?,
    @SerializedName("disable") val disable: Int,
    @SerializedName("2_step_auth") val is2StepAuthenticationEnable: Int,
    @SerializedName("success") val success: Boolean,
)
