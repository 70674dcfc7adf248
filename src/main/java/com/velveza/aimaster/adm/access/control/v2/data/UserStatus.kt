/*
 * Holds one user's account record as parsed by Gson, with each JSON key, such as expire_date or
 * primary_gid, mapped onto a Kotlin property by its SerializedName annotation.
 */
package com.velveza.aimaster.adm.access.control.v2.data

import com.google.gson.annotations.SerializedName

data class UserStatus(
    @SerializedName("uid")
    val uid: Int,

    @SerializedName("name")
    val name: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("expire_date")
    val expireDate: String?,

    @SerializedName("group")
    val group: String?,

    @SerializedName("primary_gid")
    val primaryGroupId: Int,

    @SerializedName("status")
    val status: Int
)
