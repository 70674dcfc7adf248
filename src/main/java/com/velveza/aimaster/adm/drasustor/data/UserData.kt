/*
 * One user's account record as read by Gson, with each property bound to the JSON key in its
 * SerializedName, so Kotlin names can differ, as twoStepAuth reads 2_step_auth.
 */
package com.velveza.aimaster.adm.drasustor.data

import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("uid")
    val uid: Int,
    @SerializedName("2_step_auth")
    val twoStepAuth: Int,
    @SerializedName("change_password")
    val changePassword: Int,
    @SerializedName("description")
    val description: String?,
    @SerializedName("disable")
    val disable: Int = -1,
    @SerializedName("email")
    val email: String?,
    @SerializedName("enable_expire")
    val enableExpire: Int,
    @SerializedName("expire_date")
    val expireDate: String?,
    @SerializedName("gids")
    val gIds: String?,
    @SerializedName("must_chpwd")
    val mustChangePassword: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("primary_gid")
    val primaryGid: Int,
    @SerializedName("group")
    val group: String?,
    @SerializedName("status")
    val status: Int = -1,
    @SerializedName("success")
    val success: Boolean
)
