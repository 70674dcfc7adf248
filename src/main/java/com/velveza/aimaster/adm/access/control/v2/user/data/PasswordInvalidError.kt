/*
 * User-password status holding the failure detail, which Gson reads from the "fail" field.
 */
package com.velveza.aimaster.adm.access.control.v2.user.data

import com.google.gson.annotations.SerializedName
import unnamed.PasswordInvalidFailure

data class PasswordInvalidError(
    @SerializedName("fail")
    val fail: PasswordInvalidFailure
) : UserPasswordStatus(null)
