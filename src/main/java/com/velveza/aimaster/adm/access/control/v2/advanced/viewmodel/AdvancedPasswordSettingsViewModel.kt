/*
 * Loads advanced password settings through AccessControlModel, keeps the loaded object plus an
 * editable clone, and publishes results through LiveData fields. The coroutine methods run in
 * viewModelScope and switch to the main thread before setting values. Once currentSettings is
 * edited, updateDirtyState compares it with originalSettings, and updatePasswordStatus
 * range-checks its expiration numbers, using getMaxChangeIntervalDays for the interval bound. Both
 * depend on loadSettings having succeeded first.
 */
package com.velveza.aimaster.adm.access.control.v2.advanced.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.access.control.v2.advanced.data.AdvancedPasswordSettings
import com.velveza.aimaster.adm.access.control.v2.advanced.data.ChangeIntervalOutOfRangeError
import com.velveza.aimaster.adm.access.control.v2.advanced.data.ChangeIntervalPass
import com.velveza.aimaster.adm.access.control.v2.advanced.data.LoginReminderOutOfRangeError
import com.velveza.aimaster.adm.access.control.v2.advanced.data.LoginReminderPass
import com.velveza.aimaster.adm.access.control.v2.advanced.data.MailReminderOutOfRangeError
import com.velveza.aimaster.adm.access.control.v2.advanced.data.MailReminderPass
import com.velveza.aimaster.adm.access.control.v2.advanced.data.PasswordExpirationStatus
import com.velveza.aimaster.adm.access.control.v2.advanced.data.ValidDaysOutOfRangeError
import com.velveza.aimaster.adm.access.control.v2.advanced.data.ValidDaysPass
import com.velveza.aimaster.adm.access.control.v2.model.AccessControlModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LoadSuccess
import unnamed.LoadFailure

class AdvancedPasswordSettingsViewModel : ViewModel() {
    // Fields of the Java copy of this class (merged here, as survey/duplicates.md says).
    val saveResultLazy = lazy { MutableLiveData<Any?>() }
    val saveResult = saveResultLazy.value

    val passwordStatusLazy = lazy { MutableLiveData<Any?>(PasswordExpirationStatus()) }
    val passwordStatus = passwordStatusLazy.value

    val dirtyLazy = lazy { MutableLiveData<Any?>() }
    val dirty = dirtyLazy.value

    val errorLazy = lazy { MutableLiveData<Any?>() }
    val error = errorLazy.value

    /**
     * Both are null until loadSettings succeeds.
     */
    var currentSettings: AdvancedPasswordSettings? = null
    var originalSettings: AdvancedPasswordSettings? = null
    /**
     * Holds the model, created on first use by either coroutine and then shared.
     */
    val loadResultLazy = lazy { AccessControlModel() }

    /**
     * Publishes whatever the model returns on error; neither settings field is changed.
     */
    fun applySettings(setting: AdvancedPasswordSettings) {
        viewModelScope.launch {
            val model by loadResultLazy
            val result = model.setAdvancedPasswordSettings(setting)
            withContext(Dispatchers.Main) {
                errorLazy
                    .value
                    .setValue(result)
            }
        }
    }

    fun loadSettings() {
        viewModelScope.launch {
            val model by loadResultLazy
            when (val loadResult = model.getAdvancedPasswordSettings()) {
                is LoadSuccess -> {
                    // keep the loaded settings and a separate clone of them
                    originalSettings = loadResult.data as AdvancedPasswordSettings
                    // The clone lets edits to currentSettings differ from originalSettings; with
                    // one shared object updateDirtyState would find nothing changed.
                    currentSettings = (loadResult.data as AdvancedPasswordSettings).clone()
                    withContext(Dispatchers.Main) {
                        saveResultLazy
                            .value
                            .setValue(loadResult)
                    }
                }
                is LoadFailure -> {
                    // A failure goes to the same saveResult as a success and leaves both settings
                    // fields as they were; a result of any other type posts nothing.
                    withContext(Dispatchers.Main) {
                        saveResultLazy
                            .value
                            .setValue(loadResult)
                    }
                }
            }
        }
    }

    // The Java copy's rules, merged here.

    /** dirty: true when a setting that counts differs from the loaded one (sub-settings count only while their switch is on). */
    fun updateDirtyState() {
        val current = currentSettings
        val other = originalSettings
        // With nothing to compare before a load, dirty is set to false rather than left unset.
        if (current == null || other == null) {
            dirtyLazy.value.value = false
            return
        }
        var uniqueSame = current.uniqueFromPreviousPasswordEnable == other.uniqueFromPreviousPasswordEnable
        if (current.isUniqueFromPreviousPasswordEnable) {
            uniqueSame = uniqueSame && current.uniqueFromPreviousPasswordCount == other.uniqueFromPreviousPasswordCount
        }
        var mailSame = current.mailReminderEnable == other.mailReminderEnable
        if (current.isMailReminderEnable) {
            mailSame = mailSame && current.mailReminderDays == other.mailReminderDays
        }
        // Mail reminder differences are folded in here, so with expiration off, changing validDays
        // from 30 to 60 or mailReminderDays leaves dirty false.
        var expirationSame = current.passwordExpirationEnable == other.passwordExpirationEnable
        if (current.isPasswordExpirationEnable) {
            expirationSame = expirationSame && current.keepCurrentPassword == other.keepCurrentPassword &&
                current.validDays == other.validDays && current.loginReminderDays == other.loginReminderDays && mailSame
        }
        var intervalSame = current.changeIntervalEnable == other.changeIntervalEnable
        if (current.isPasswordChangeIntervalEnable) {
            intervalSame = intervalSame && current.changeIntervalDays == other.changeIntervalDays
        }
        // One differing setting that counts, such as passwordMinimumLength 8 versus 10, makes
        // dirty true.
        dirtyLazy.value.value = !(current.containNumbersAndLetters == other.containNumbersAndLetters &&
            current.containUppercaseAndLowercase == other.containUppercaseAndLowercase &&
            current.containSymbols == other.containSymbols &&
            current.excludeCommonlyPasswords == other.excludeCommonlyPasswords && uniqueSame &&
            current.passwordMinimumLength == other.passwordMinimumLength && expirationSame && intervalSame &&
            current.changePasswordWhenFirstTimeLogin == other.changePasswordWhenFirstTimeLogin &&
            current.resetPasswordViaMailEnable == other.resetPasswordViaMailEnable &&
            current.linkValidHours == other.linkValidHours)
    }

    /**
     * passwordStatus: with expiration on, valid days must be 2..999, the login reminder 1..validDays-1,
     * the mail reminder (when on) 1..validDays-1 and the change interval (when on) 1..getMaxChangeIntervalDays().
     */
    fun updatePasswordStatus() {
        val settings = currentSettings ?: return
        // Disabling expiration replaces any earlier errors with the all-pass default.
        if (!settings.isPasswordExpirationEnable) {
            passwordStatusLazy.value.value = PasswordExpirationStatus()
            return
        }
        val validDays = settings.validDays
        val loginReminderDays = settings.loginReminderDays
        val mailReminderDays = settings.mailReminderDays
        val changeIntervalDays = settings.changeIntervalDays
        val maxChangeIntervalDays = getMaxChangeIntervalDays()
        // Example: validDays 30, login reminder 30, mail and interval off gives pass, login error,
        // pass, pass; the login check runs regardless of the mail switch.
        passwordStatusLazy.value.value = PasswordExpirationStatus(
            if (validDays in 2..999) ValidDaysPass.INSTANCE else ValidDaysOutOfRangeError.INSTANCE,
            if (loginReminderDays >= 1 && loginReminderDays < validDays) LoginReminderPass.INSTANCE else LoginReminderOutOfRangeError.INSTANCE,
            if (settings.isMailReminderEnable && (mailReminderDays < 1 || mailReminderDays >= validDays)) MailReminderOutOfRangeError.INSTANCE else MailReminderPass.INSTANCE,
            if (settings.isPasswordChangeIntervalEnable && (changeIntervalDays < 1 || changeIntervalDays > maxChangeIntervalDays)) ChangeIntervalOutOfRangeError.INSTANCE else ChangeIntervalPass.INSTANCE
        )
    }

    /** The longest change interval: valid days less the later of the two reminders, at least 1. */
    fun getMaxChangeIntervalDays(): Int {
        val settings = currentSettings
        // With no settings loaded the fallbacks of 30 days and a 1-day login reminder give 29.
        val validDays = settings?.validDays ?: 30
        val loginReminderDays = settings?.loginReminderDays ?: 1
        val mailReminderDays = if (settings != null && settings.isMailReminderEnable) settings.mailReminderDays else 0
        // Example: validDays 30, login 5, mail on at 10 gives min(25, 20) = 20, or 25 with mail
        // off; a reminder at or past validDays makes the minimum zero or less, and the floor
        // returns 1.
        return maxOf(1, minOf(validDays - loginReminderDays, validDays - mailReminderDays))
    }

    /**
     * False until settings are loaded.
     */
    fun isMailReady(): Boolean = currentSettings?.isMailSenderReady ?: false
}
