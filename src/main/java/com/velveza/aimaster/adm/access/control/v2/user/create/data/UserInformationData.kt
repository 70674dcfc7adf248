package com.velveza.aimaster.adm.access.control.v2.user.create.data

import unnamed.AlternateName

/**
 * Expiration is stored as separate year, month and day Ints with no range check here; the defaults
 * leave expiration off and password change on.
 */
data class UserInformationData (
    @AlternateName("uid")
    var uid: Int = 0,
    @AlternateName("name")
    var name: String = "",
    @AlternateName("description")
    var description: String = "",
    @AlternateName("password")
    var password: String = "",
    @AlternateName("confirmPassword")
    var confirmPassword: String = "",
    @AlternateName("mail")
    var mail: String = "",
    @AlternateName("isChangePasswordEnable")
    var isChangePasswordEnable: Boolean = true,
    @AlternateName("isAlwaysValidEnable")
    var isAlwaysValidEnable: Boolean = false,
    @AlternateName("isExpirationEnable")
    var isExpirationEnable: Boolean = false,
    @AlternateName("expirationYear")
    var expirationYear: Int = 2025,
    @AlternateName("expirationMonth")
    var expirationMonth: Int = 1,
    @AlternateName("expirationDay")
    var expirationDay: Int = 1
)
