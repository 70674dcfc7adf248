/*
 * Holds the results of the four password expiration checks, each defaulting to its pass singleton,
 * with Gson field names; isPass reports whether every check passed.
 */
package com.velveza.aimaster.adm.access.control.v2.advanced.data

import com.google.gson.annotations.SerializedName

data class PasswordExpirationStatus(
    @SerializedName("validDaysStatus")
    var validDaysStatus: ValidDaysStatus = ValidDaysPass.INSTANCE,
    @SerializedName("loginReminderStatus")
    var loginReminderStatus : LoginReminderStatus = LoginReminderPass.INSTANCE,
    @SerializedName("mailReminderStatus")
    var mailReminderStatus : MailReminderStatus = MailReminderPass.INSTANCE,
    @SerializedName("changeIntervalStatus")
    var changeIntervalStatus: ChangeIntervalStatus = ChangeIntervalPass.INSTANCE
    ) {
    /**
     * Type checks rather than equality, so any non-pass subtype counts as a failure.
     */
    fun isPass() : Boolean {
        return validDaysStatus is ValidDaysPass
               && loginReminderStatus is LoginReminderPass
               && mailReminderStatus is MailReminderPass
               && changeIntervalStatus is ChangeIntervalPass
    }
}
