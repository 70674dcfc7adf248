/*
 * Keeps a current and an original AdvancedPasswordSettings and derives from them a changed flag,
 * per-field range statuses and the largest allowed password change interval. loadSettings and
 * applySettings each hand their work to ut6.c together with vm6.a(this), and applySettings needs
 * currentSettings, reporting error 9301 otherwise. updateDirtyState compares the two settings
 * field by field, skipping sub-values whose switch is off in the current settings.
 * updatePasswordStatus checks the day counts, using getMaxChangeIntervalDays for the interval.
 * Both pass their results to h on the pb3 values behind dirtyLazy and passwordStatusLazy, and they
 * give false or no change while settings are missing.
 */
package com.velveza.aimaster.adm.access.control.v2.advanced.viewmodel;

import com.velveza.aimaster.adm.access.control.v2.advanced.data.AdvancedPasswordSettings;
import com.velveza.aimaster.adm.access.control.v2.advanced.data.ChangeIntervalOutOfRangeError;
import com.velveza.aimaster.adm.access.control.v2.advanced.data.ChangeIntervalPass;
import com.velveza.aimaster.adm.access.control.v2.advanced.data.LoginReminderOutOfRangeError;
import com.velveza.aimaster.adm.access.control.v2.advanced.data.LoginReminderPass;
import com.velveza.aimaster.adm.access.control.v2.advanced.data.MailReminderOutOfRangeError;
import com.velveza.aimaster.adm.access.control.v2.advanced.data.MailReminderPass;
import com.velveza.aimaster.adm.access.control.v2.advanced.data.PasswordExpirationStatus;
import com.velveza.aimaster.adm.access.control.v2.advanced.data.ValidDaysOutOfRangeError;
import com.velveza.aimaster.adm.access.control.v2.advanced.data.ValidDaysPass;

import unnamed.DefaultValueFactory;
import unnamed.ViewModelProviderHelper;
import unnamed.c51;
import unnamed.cz0;
import unnamed.em2;
import unnamed.ky5;
import unnamed.ok0;
import unnamed.pb3;
import unnamed.ut6;
import unnamed.vm6;
import unnamed.wz0;

public final class AdvancedPasswordSettingsViewModel extends ky5 {
    /**
     * Each of these four values is read from its em2 holder once, when the view model is built.
     * The methods below go back through the em2 fields instead of using these copies.
     */
    public final em2 saveResultLazy = kotlin.a.a(new DefaultValueFactory(6));
    public final pb3 saveResult = (pb3) saveResultLazy.getValue();

    public final em2 passwordStatusLazy = kotlin.a.a(new DefaultValueFactory(7));
    public final pb3 passwordStatus = (pb3) passwordStatusLazy.getValue();

    public final em2 dirtyLazy = kotlin.a.a(new DefaultValueFactory(8));
    public final pb3 dirty = (pb3) dirtyLazy.getValue();

    public final em2 errorLazy = kotlin.a.a(new DefaultValueFactory(9));
    public final pb3 error = (pb3) errorLazy.getValue();

    /**
     * currentSettings feeds the checks and the save, while originalSettings serves only as the
     * baseline for updateDirtyState.
     */
    public AdvancedPasswordSettings currentSettings;
    public AdvancedPasswordSettings originalSettings;
    /**
     * Unlike the four holders above, this one is not read at construction.
     */
    public final em2 loadResultLazy = kotlin.a.a(new DefaultValueFactory(10));

    public final void applySettings() {
        // The field is read into a local once, so the null check and the work started below use
        // the same object even if currentSettings is replaced meanwhile.
        AdvancedPasswordSettings advancedPasswordSettings = currentSettings;
        if (advancedPasswordSettings == null) {
            // Nothing is loaded yet, so error code 9301 goes to the value behind errorLazy and no
            // work starts.
            ViewModelProviderHelper.postError(9301, "settings is missing!", (pb3) errorLazy.getValue());
            return;
        }
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        ut6.c(scope, cz0.f, null,
                new AdvancedPasswordSettingsViewModel$applySettings$1(this, advancedPasswordSettings, null), 2);
    }

    public final void updateDirtyState() {
        AdvancedPasswordSettings advancedPasswordSettings = currentSettings;
        // Without both current and original settings, the settings count as unchanged.
        if (advancedPasswordSettings == null) {
            ((pb3) dirtyLazy.getValue()).h(Boolean.FALSE);
            return;
        }
        AdvancedPasswordSettings other = originalSettings;
        if (other == null) {
            ((pb3) dirtyLazy.getValue()).h(Boolean.FALSE);
            return;
        }
        // Each flag is 1 when the field matches the original and 0 when it differs.
        int secureRegion = advancedPasswordSettings.getContainNumbersAndLetters() == other.getContainNumbersAndLetters() ? 1 : 0;
        int secureRegion2 = advancedPasswordSettings.getContainUppercaseAndLowercase() == other.getContainUppercaseAndLowercase() ? 1 : 0;
        int secureRegion3 = advancedPasswordSettings.getContainSymbols() == other.getContainSymbols() ? 1 : 0;
        int secureRegion4 = advancedPasswordSettings.getExcludeCommonlyPasswords() == other.getExcludeCommonlyPasswords() ? 1 : 0;
        int secureRegion5 = advancedPasswordSettings.getUniqueFromPreviousPasswordEnable() == other.getUniqueFromPreviousPasswordEnable() ? 1 : 0;
        int secureRegion6 = advancedPasswordSettings.getUniqueFromPreviousPasswordCount() == other.getUniqueFromPreviousPasswordCount() ? 1 : 0;
        // The history count matters only while the current settings have the history rule on. With
        // the rule off, a changed count alone does not mark the settings dirty.
        if (advancedPasswordSettings.isUniqueFromPreviousPasswordEnable()) {
            secureRegion5 = secureRegion5 & secureRegion6;
        }
        int secureRegion8 = advancedPasswordSettings.getPasswordMinimumLength() == other.getPasswordMinimumLength() ? 1 : 0;
        int secureRegion9 = advancedPasswordSettings.getPasswordExpirationEnable() == other.getPasswordExpirationEnable() ? 1 : 0;
        int secureRegion10 = advancedPasswordSettings.getKeepCurrentPassword() == other.getKeepCurrentPassword() ? 1 : 0;
        int secureRegion11 = advancedPasswordSettings.getValidDays() == other.getValidDays() ? 1 : 0;
        int secureRegion12 = advancedPasswordSettings.getLoginReminderDays() == other.getLoginReminderDays() ? 1 : 0;
        int secureRegion13 = advancedPasswordSettings.getMailReminderEnable() == other.getMailReminderEnable() ? 1 : 0;
        int secureRegion14 = advancedPasswordSettings.getMailReminderDays() == other.getMailReminderDays() ? 1 : 0;
        if (advancedPasswordSettings.isMailReminderEnable()) {
            secureRegion13 = secureRegion13 & secureRegion14;
        }
        // Keep-current, valid days, login reminder and the whole mail reminder group count only
        // while expiration is on. For example, with expiration on in both and valid days changed
        // from 30 to 60, the flag becomes 0 and the result is dirty. With expiration off, the same
        // change leaves it clean.
        if (advancedPasswordSettings.isPasswordExpirationEnable()) {
            secureRegion9 = secureRegion9 & secureRegion10;
            secureRegion9 = secureRegion9 & secureRegion11;
            secureRegion9 = secureRegion9 & secureRegion12;
            secureRegion9 = secureRegion9 & secureRegion13;
        }
        int secureRegion15 = advancedPasswordSettings.getChangeIntervalEnable() == other.getChangeIntervalEnable() ? 1 : 0;
        int secureRegion16 = advancedPasswordSettings.getChangeIntervalDays() == other.getChangeIntervalDays() ? 1 : 0;
        // Interval days count only while the current interval switch is on.
        if (advancedPasswordSettings.isPasswordChangeIntervalEnable()) {
            secureRegion15 = secureRegion15 & secureRegion16;
        }
        // The last three fields have no gate. The result passed on afterwards is true if any of
        // the eleven combined flags is 0.
        int secureRegion17 = advancedPasswordSettings.getChangePasswordWhenFirstTimeLogin() == other.getChangePasswordWhenFirstTimeLogin() ? 1 : 0;
        int secureRegion18 = advancedPasswordSettings.getResetPasswordViaMailEnable() == other.getResetPasswordViaMailEnable() ? 1 : 0;
        int secureRegion19 = advancedPasswordSettings.getLinkValidHours() == other.getLinkValidHours() ? 1 : 0;
        ((pb3) dirtyLazy.getValue()).h(secureRegion == 0 || secureRegion2 == 0 || secureRegion3 == 0 || secureRegion4 == 0 || secureRegion5 == 0 || secureRegion8 == 0 || secureRegion9 == 0 || secureRegion15 == 0 || secureRegion17 == 0 || secureRegion18 == 0 || secureRegion19 == 0);
    }

    public final void updatePasswordStatus() {
        AdvancedPasswordSettings advancedPasswordSettings = currentSettings;
        // With no settings, the status value is left untouched.
        if (advancedPasswordSettings == null) {
            return;
        }
        // With expiration off, no day check applies, and a PasswordExpirationStatus whose four
        // status arguments are null is passed on.
        if (!advancedPasswordSettings.isPasswordExpirationEnable()) {
            ((pb3) passwordStatusLazy.getValue()).h(new PasswordExpirationStatus(null, null, null, null, 15, null));
            return;
        }
        int validDays = advancedPasswordSettings.getValidDays();
        int loginReminderDays = advancedPasswordSettings.getLoginReminderDays();
        int mailReminderDays = advancedPasswordSettings.getMailReminderDays();
        int changeIntervalDays = advancedPasswordSettings.getChangeIntervalDays();
        int maxChangeIntervalDays = getMaxChangeIntervalDays();
        // The ranges are: valid days 2 to 999, login reminder 1 to validDays-1, mail reminder
        // (only when enabled) 1 to validDays-1, and interval (only when enabled) 1 to the maximum.
        // For example, 30 valid days, login reminder 7, mail reminder on at 3 and interval on at
        // 25 give pass, pass, pass and out of range, since the maximum is 23. The reminder checks
        // compare against validDays even when validDays itself fails.
        PasswordExpirationStatus passwordExpirationStatus =
                new PasswordExpirationStatus(
                        (2 <= validDays && validDays < 1000) ? ValidDaysPass.INSTANCE : ValidDaysOutOfRangeError.INSTANCE,
                        (1 <= loginReminderDays && loginReminderDays < validDays) ? LoginReminderPass.INSTANCE : LoginReminderOutOfRangeError.INSTANCE,
                        (advancedPasswordSettings.isMailReminderEnable() && (1 > mailReminderDays || mailReminderDays >= validDays)) ? MailReminderOutOfRangeError.INSTANCE : MailReminderPass.INSTANCE,
                        (advancedPasswordSettings.isPasswordChangeIntervalEnable() && (1 > changeIntervalDays || changeIntervalDays > maxChangeIntervalDays)) ? ChangeIntervalOutOfRangeError.INSTANCE : ChangeIntervalPass.INSTANCE);
        ((pb3) passwordStatusLazy.getValue()).h(passwordExpirationStatus);
    }

    public final int getMaxChangeIntervalDays() {
        // Missing settings fall back to 30 valid days and a login reminder of 1. The mail reminder
        // counts as 0 unless it is enabled.
        AdvancedPasswordSettings advancedPasswordSettings = currentSettings;
        int validDays = 30;
        if (advancedPasswordSettings != null) {
            validDays = advancedPasswordSettings.getValidDays();
        } else {
            validDays = 30;
        }
        AdvancedPasswordSettings advancedPasswordSettings2 = currentSettings;

        int loginReminderDays = 1;
        if (advancedPasswordSettings2 != null) {
            loginReminderDays = advancedPasswordSettings2.getLoginReminderDays();
        }
        int mailReminderDays = 0;
        AdvancedPasswordSettings advancedPasswordSettings3 = currentSettings;
        if (advancedPasswordSettings3 != null && advancedPasswordSettings3.isMailReminderEnable()) {
            AdvancedPasswordSettings advancedPasswordSettings4 = currentSettings;
            mailReminderDays = 1;
            if (advancedPasswordSettings4 != null) {
                mailReminderDays = advancedPasswordSettings4.getMailReminderDays();
            }
        }
        // The bound is validDays minus the larger of the two reminders, never below 1. For
        // example, 30, 7 and 3 give min(23, 27) = 23, and null settings give min(29, 30) = 29. A
        // login reminder of 40 on 30 valid days gives -10, which is raised to 1.
        int rem = validDays - loginReminderDays;
        if (rem > validDays - mailReminderDays) {
            rem = validDays - mailReminderDays;
        }
        if (rem < 1) {
            rem = 1;
        }
        return rem;
    }

    public final boolean isMailReady() {
        // Returns false until settings exist.
        AdvancedPasswordSettings advancedPasswordSettings = currentSettings;
        return advancedPasswordSettings != null ? advancedPasswordSettings.isMailSenderReady() : false;
    }

    public final void loadSettings() {
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        // Loading starts the same way as saving in applySettings. Nothing here sets
        // currentSettings or originalSettings directly.
        ut6.c(scope, cz0.f, null, new AdvancedPasswordSettingsViewModel$loadSettings$1(this, null), 2);
    }
}
