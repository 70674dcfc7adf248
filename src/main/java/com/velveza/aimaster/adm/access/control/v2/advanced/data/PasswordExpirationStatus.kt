package com.velveza.aimaster.adm.access.control.v2.advanced.data

import unnamed.AlternateName

/**
 * Every field defaults to its pass value.
 */
data class PasswordExpirationStatus(
    @AlternateName("validDaysStatus")
    var validDaysStatus: ValidDaysStatus = ValidDaysPass,
    @AlternateName("loginReminderStatus")
    var loginReminderStatus : LoginReminderStatus = LoginReminderPass,
    @AlternateName("mailReminderStatus")
    var mailReminderStatus : MailReminderStatus = MailReminderPass,
    @AlternateName("changeIntervalStatus")
    var changeIntervalStatus: ChangeIntervalStatus = ChangeIntervalPass
    ) {
    /**
     * True only when all four statuses hold their pass value; any one non-pass status fails the
     * whole check.
     */
    fun isPass() : Boolean {
        return validDaysStatus is ValidDaysPass
               && loginReminderStatus is LoginReminderPass
               && mailReminderStatus is MailReminderPass
               && changeIntervalStatus is ChangeIntervalPass
    }
}
