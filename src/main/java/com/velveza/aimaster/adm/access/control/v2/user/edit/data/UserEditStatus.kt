/*
 * Holds the validation outcome of a user-edit form's password, confirm-password and email fields,
 * read and written by Gson under the same names. Every field defaults to its passing value, so a
 * fresh instance passes until a check stores a different status.
 */
package com.velveza.aimaster.adm.access.control.v2.user.edit.data

import com.velveza.aimaster.adm.access.control.v2.user.data.EmailPass
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordPass
import com.velveza.aimaster.adm.access.control.v2.user.data.UserEmailStatus
import com.velveza.aimaster.adm.access.control.v2.user.data.UserPasswordStatus
import com.google.gson.annotations.SerializedName

data class UserEditStatus(
    @SerializedName("passwordStatus")
    var passwordStatus: UserPasswordStatus = PasswordPass,
    @SerializedName("confirmPasswordStatus")
    var confirmPasswordStatus: UserPasswordStatus = PasswordPass,
    @SerializedName("emailStatus")
    var emailStatus: UserEmailStatus = EmailPass.INSTANCE) {
    /**
     * True only when all three fields hold the pass variants; any other status in any field makes
     * it false.
     */
    fun isPass() = this.passwordStatus is PasswordPass && this.confirmPasswordStatus is PasswordPass && this.emailStatus is EmailPass
}
