/*
 * Records a validation status for each user field and reduces them to one verdict. Each field
 * starts at its passing status. The fields are mutable vars, so individual statuses can be
 * replaced after checks, and isPass then reads all of them. The password and its confirmation
 * share the UserPasswordStatus type and the same pass value.
 */
package com.velveza.aimaster.adm.access.control.v2.user.create.data

import com.velveza.aimaster.adm.access.control.v2.user.data.EmailPass
import com.velveza.aimaster.adm.access.control.v2.user.data.NamePass
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordPass
import com.velveza.aimaster.adm.access.control.v2.user.data.UidPass
import com.velveza.aimaster.adm.access.control.v2.user.data.UserEmailStatus
import com.velveza.aimaster.adm.access.control.v2.user.data.UserNameStatus
import com.velveza.aimaster.adm.access.control.v2.user.data.UserPasswordStatus
import com.velveza.aimaster.adm.access.control.v2.user.data.UserUidStatus
import com.google.gson.annotations.SerializedName

data class UserInformationStatus (
    @SerializedName("nameStatus")
    var nameStatus: UserNameStatus = NamePass,
    @SerializedName("uidStatus")
    var uidStatus: UserUidStatus = UidPass.INSTANCE,
    @SerializedName("passwordStatus")
    var passwordStatus: UserPasswordStatus = PasswordPass,
    @SerializedName("confirmPasswordStatus")
    var confirmPasswordStatus: UserPasswordStatus = PasswordPass,
    @SerializedName("mailStatus")
    var mailStatus: UserEmailStatus = EmailPass.INSTANCE
) {
    /**
     * Uses type checks, so any instance of a pass type counts; a single non-pass status among the
     * five makes the result false.
     */
    fun isPass(): Boolean {
        return nameStatus is NamePass &&
                uidStatus is UidPass &&
                passwordStatus is PasswordPass &&
                confirmPasswordStatus is PasswordPass &&
                mailStatus is EmailPass
    }
}
