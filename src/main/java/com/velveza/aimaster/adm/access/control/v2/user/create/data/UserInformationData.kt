/*
 * Holds the form fields for one user as a Gson-mapped data class, with each JSON key matching its
 * property name.
 */
package com.velveza.aimaster.adm.access.control.v2.user.create.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is a mutable var with a default, so a no-argument instance starts with
 * change-password on, always-valid and expiration off, and the expiration year, month and day
 * preset to fixed numbers.
 */
data class UserInformationData (
    @SerializedName("uid")
    var uid: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("password")
    var password: String = "",
    @SerializedName("confirmPassword")
    var confirmPassword: String = "",
    @SerializedName("mail")
    var mail: String = "",
    @SerializedName("isChangePasswordEnable")
    var isChangePasswordEnable: Boolean = true,
    @SerializedName("isAlwaysValidEnable")
    var isAlwaysValidEnable: Boolean = false,
    @SerializedName("isExpirationEnable")
    var isExpirationEnable: Boolean = false,
    @SerializedName("expirationYear")
    var expirationYear: Int = 2025,
    @SerializedName("expirationMonth")
    var expirationMonth: Int = 1,
    @SerializedName("expirationDay")
    var expirationDay: Int = 1
)
