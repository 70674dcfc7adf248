/*
 * Holds an advanced password policy whose fields map to the JSON keys named in their
 * SerializedName annotations. Each on/off option is stored as an Int flag. A paired Boolean
 * property reads true only when that flag equals 1, and a setter writes 1 for true and 0 for
 * false. Numeric companions such as day counts, minimum length and link lifetime are plain Ints
 * edited directly. clone goes through these same serialized keys, so every field, including the
 * read-only ones, carries over to the copy.
 */
package com.velveza.aimaster.adm.access.control.v2.advanced.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Kotlin defaults apply only when a caller omits an argument. success has no default, so every
 * direct construction must pass it. mailSenderReady and success are val and cannot be changed
 * after construction.
 */
data class AdvancedPasswordSettings(
    @SerializedName("alphanumeric")
    var containNumbersAndLetters: Int = 0,
    @SerializedName("upperlower")
    var containUppercaseAndLowercase: Int = 0,
    @SerializedName("special_char")
    var containSymbols: Int = 0,
    @SerializedName("no_common_pwd")
    var excludeCommonlyPasswords: Int = 0,
    @SerializedName("enable_uniq_from_prev")
    var uniqueFromPreviousPasswordEnable: Int = 0,
    @SerializedName("uniq_from_prev")
    var uniqueFromPreviousPasswordCount: Int = 1,
    @SerializedName("pwd_min_size")
    var passwordMinimumLength: Int = 6,

    @SerializedName("enable_pwd_maxage")
    var passwordExpirationEnable: Int = 0,
    @SerializedName("pwd_maxage")
    var validDays: Int = 30,
    @SerializedName("expwarn_adm")
    var loginReminderDays: Int = 1,
    @SerializedName("enable_expwarn_mail")
    var mailReminderEnable: Int = 1,
    @SerializedName("expwarn_mail")
    var mailReminderDays: Int = 1,

    @SerializedName("enable_pwd_minage")
    var changeIntervalEnable: Int = 0,
    @SerializedName("pwd_minage")
    var changeIntervalDays: Int = 1,

    @SerializedName("chpwd_1stlogin")
    var changePasswordWhenFirstTimeLogin: Int = 0,

    @SerializedName("keep_current_pwd")
    var keepCurrentPassword: Int = 0,

    @SerializedName("self_resetpwd")
    var resetPasswordViaMailEnable: Int = 0,

    @SerializedName("resetlnk_life")
    var linkValidHours: Int = 1,

    @SerializedName("mailsender_ready")
    val mailSenderReady: Int = 0,

    @SerializedName("success")
    val success: Boolean,
) {

    // Deep copy through a JSON round trip
    fun clone(): AdvancedPasswordSettings =
        Gson().fromJson(Gson().toJson(this), AdvancedPasswordSettings::class.java)



    // The comparison is against exactly 1, so any other stored value, for example 2 or -1, reads
    // as disabled.
    val isUniqueFromPreviousPasswordEnable: Boolean
        get() = uniqueFromPreviousPasswordEnable == 1

    // Only the enable flag changes. uniqueFromPreviousPasswordCount keeps its value, so turning
    // the option off and on again keeps the earlier count.
    fun setUniqueFromPreviousPasswordStatus(status: Boolean) {
        val enable = if (status) {
            1
        } else {
            0
        }
        uniqueFromPreviousPasswordEnable = enable
    }

    val isContainNumbersAndLettersEnable: Boolean
        get() = containNumbersAndLetters == 1

    // Writes only the flag sent under the alphanumeric key: true stores 1 and false stores 0.
    fun setContainNumbersAndLettersStatus(status: Boolean) {
        val enable = if (status) {
            1
        } else {
            0
        }
        containNumbersAndLetters = enable
    }

    val isContainUppercaseAndLowercaseLettersEnable: Boolean
        get() = containUppercaseAndLowercase == 1

    // Writes only the upperlower flag, using the same 1 or 0 mapping.
    fun setContainUppercaseAndLowercaseLettersStatus(status: Boolean) {
        val enable = if (status) {
            1
        } else {
            0
        }
        containUppercaseAndLowercase = enable
    }

    val isContainSymbolsEnable: Boolean
        get() = containSymbols == 1

    // Writes only the special_char flag as 1 or 0.
    fun setContainSymbolsStatus(status: Boolean) {
        val enable = if (status) {
            1
        } else {
            0
        }
        containSymbols = enable
    }

    val isExcludeCommonlyPasswordsEnable: Boolean
        get() = excludeCommonlyPasswords == 1

    // Writes only the no_common_pwd flag as 1 or 0.
    fun setExcludeCommonlyPasswordsStatus(status: Boolean) {
        val enable = if (status) {
            1
        } else {
            0
        }
        excludeCommonlyPasswords = enable
    }

    /*
        PasswordExpiration
     */

    val isPasswordExpirationEnable: Boolean
        get() = passwordExpirationEnable == 1

    // Toggles expiry alone. validDays and loginReminderDays keep their values and apply again once
    // expiry is re-enabled.
    fun setPasswordExpirationStatus(status: Boolean) {
        val enable = if (status) {
            1
        } else {
            0
        }
        passwordExpirationEnable = enable
    }

    /*
        MailReminder
     */

    val isMailReminderEnable: Boolean
        get() = mailReminderEnable == 1

    // Writes only mailReminderEnable. mailReminderDays is left unchanged.
    fun setMailReminderStatus(status: Boolean) {
        val enable = if (status) {
            1
        } else {
            0
        }
        mailReminderEnable = enable
    }


    /*
        PasswordChangeInterval
     */

    val isPasswordChangeIntervalEnable: Boolean
        get() = changeIntervalEnable == 1

    // Writes only changeIntervalEnable. changeIntervalDays keeps its value.
    fun setPasswordChangeIntervalStatus(status: Boolean) {
        val enable = if (status) {
            1
        } else {
            0
        }
        changeIntervalEnable = enable
    }

    /*
        ChangePasswordWhenFirstTimeLogin
     */

    val isChangePasswordWhenFirstTimeLoginEnable: Boolean
        get() = changePasswordWhenFirstTimeLogin == 1

    // Stores the flag sent under the chpwd_1stlogin key as 1 or 0.
    fun setChangePasswordWhenFirstTimeLoginStatus(status: Boolean) {
        val enable = if (status) {
            1
        } else {
            0
        }
        changePasswordWhenFirstTimeLogin = enable
    }


    /*
        KeepCurrentPassword
     */

    val isKeepCurrentPasswordEnable: Boolean
        get() = keepCurrentPassword == 1

    // Stores the keep_current_pwd flag as 1 or 0 and touches no other field.
    fun setKeepCurrentPasswordStatus(status: Boolean) {
        val enable = if (status) {
            1
        } else {
            0
        }
        keepCurrentPassword = enable
    }

    /*
        ResetPasswordViaMailEnable
     */

    val isResetPasswordViaMailEnable: Boolean
        get() = resetPasswordViaMailEnable == 1

    // Writes only the self_resetpwd flag, and linkValidHours is kept. mailSenderReady has no
    // setter because that field is a val.
    fun setResetPasswordViaMailEnableStatus(status: Boolean) {
        val enable = if (status) {
            1
        } else {
            0
        }
        resetPasswordViaMailEnable = enable
    }

    /*
        MailSenderReady
     */

    val isMailSenderReady: Boolean
        get() = mailSenderReady == 1
}
