/*
 * Single callback type that serves four different results for the advanced password settings
 * screen, picked by the parallelNumber given at construction. Case 0 takes a loaded settings
 * result and copies every value into the form's switches, spinners and text inputs. Case 1 turns a
 * password expiration validation status into field error texts. Case 2 shows or hides the status
 * panel, and the default case handles the result of a save. All four write straight into the
 * fragment's binding and view model, and each returns dp5.a.
 */
package unnamed;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aimaster.adm.access.control.AccessControlActivity;
import com.velveza.aimaster.adm.access.control.v2.advanced.AdvancedPasswordSettingsFragment;
import com.velveza.aimaster.adm.access.control.v2.advanced.data.AdvancedPasswordSettings;
import com.velveza.aimaster.adm.access.control.v2.advanced.data.ChangeIntervalOutOfRangeError;
import com.velveza.aimaster.adm.access.control.v2.advanced.data.LoginReminderOutOfRangeError;
import com.velveza.aimaster.adm.access.control.v2.advanced.data.MailReminderOutOfRangeError;
import com.velveza.aimaster.adm.access.control.v2.advanced.data.PasswordExpirationStatus;
import com.velveza.aimaster.adm.access.control.v2.advanced.data.ValidDaysOutOfRangeError;
import com.velveza.component.PostponeSwipeRefreshLayout;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.NoWhenBranchMatchedException;

/**
 * Holds no state beyond the fragment it updates and the selector that decides which handler k
 * runs.
 */
public final class AdvancedPasswordCallback implements ku1 {
    public final int parallelNumber;
    public final AdvancedPasswordSettingsFragment advancedPasswordSettingsFragment;

    public AdvancedPasswordCallback(AdvancedPasswordSettingsFragment advancedPasswordSettingsFragment, int parallelNumber) {
        this.parallelNumber = parallelNumber;
        this.advancedPasswordSettingsFragment = advancedPasswordSettingsFragment;
    }

    @Override
    public final Object k(Object result) {
        // The selector is fixed per instance, so one instance always handles the same kind of
        // result. The result is cast to the type its case expects, and any other type fails with
        // ClassCastException.
        switch (parallelNumber) {
            case 0: {
                ApiResult apiResult = (ApiResult) result;
                AdvancedPasswordSettingsFragment fragment = advancedPasswordSettingsFragment;
                // The refresh indicator is stopped before branching so that it ends on both
                // success and failure.
                PostponeSwipeRefreshLayout refreshLayout = fragment.binding.refreshLayout;
                refreshLayout.setRefreshing(false);
                if (apiResult instanceof DataResult) {
                    AdvancedPasswordSettings settings = (AdvancedPasswordSettings) ((DataResult) apiResult).data;
                    fragment.binding.numbersAndLettersSwitch.setChecked(settings.isContainNumbersAndLettersEnable());
                    ((SwitchCompat) fragment.binding.uppercaseAndLowercaseSwitch).setChecked(settings.isContainUppercaseAndLowercaseLettersEnable());
                    fragment.binding.symbolsSwitch.setChecked(settings.isContainSymbolsEnable());
                    ((SwitchCompat) fragment.binding.commonPasswordsSwitch).setChecked(settings.isExcludeCommonlyPasswordsEnable());
                    // With the option off the spinner goes to position 0; otherwise the stored
                    // count is the position, so a count of 3 selects position 3. The
                    // minimum-length spinner below is offset by six, so a length of 8 selects
                    // position 2.
                    if (settings.isUniqueFromPreviousPasswordEnable()) {
                        ((Spinner) fragment.binding.uniqueFromPreviousSpinner).setSelection(settings.getUniqueFromPreviousPasswordCount());
                    } else {
                        ((Spinner) fragment.binding.uniqueFromPreviousSpinner).setSelection(0);
                    }

                    ((Spinner) fragment.binding.minimumLengthSpinner).setSelection(settings.getPasswordMinimumLength() - 6);
                    ((SwitchCompat) fragment.binding.expirationSwitch).setChecked(settings.isPasswordExpirationEnable());
                    fragment.updatePasswordIntervalText();
                    fragment.binding.validDaysInput.setText((CharSequence) String.valueOf(settings.getValidDays()));
                    fragment.binding.loginReminderDaysInput.setText((CharSequence) String.valueOf(settings.getLoginReminderDays()));
                    ((SwitchCompat) fragment.binding.mailReminderSwitch).setChecked(settings.isMailReminderEnable());
                    fragment.binding.mailReminderDaysInput.setText((CharSequence) String.valueOf(settings.getMailReminderDays()));
                    fragment.binding.changeIntervalSwitch.setChecked(settings.isPasswordChangeIntervalEnable());
                    fragment.binding.changeIntervalDaysInput.setText((CharSequence) String.valueOf(settings.getChangeIntervalDays()));
                    // The link-valid spinner a few lines down is offset by one, so 1 hour selects
                    // position 0.
                    fragment.binding.firstLoginSwitch.setChecked(settings.isChangePasswordWhenFirstTimeLoginEnable());
                    ((SwitchCompat) fragment.binding.keepCurrentSwitch).setChecked(settings.isKeepCurrentPasswordEnable());
                    ((SwitchCompat) fragment.binding.resetViaMailSwitch).setChecked(settings.isResetPasswordViaMailEnable());
                    ((Spinner) fragment.binding.linkValidSpinner).setSelection(settings.getLinkValidHours() - 1);

                    // mail based options stay editable when mail is configured or already switched on
                    ((SwitchCompat) fragment.binding.mailReminderSwitch).setEnabled(fragment.getViewModel().isMailServerConfigured() || settings.isMailReminderEnable());
                    // Unlike the mail reminder switch, the days input and its layout stay enabled
                    // only while a mail server is configured, even if the reminder is already on.
                    fragment.binding.mailReminderDaysInput.setEnabled(fragment.getViewModel().isMailServerConfigured());
                    fragment.binding.mailReminderDaysLayout.setEnabled(fragment.getViewModel().isMailServerConfigured());
                    ((SwitchCompat) fragment.binding.resetViaMailSwitch).setEnabled(fragment.getViewModel().isMailServerConfigured() || settings.isResetPasswordViaMailEnable());
                    // Visibility 8 is GONE and 0 is VISIBLE. With password expiration disabled, all
                    // four day sections are hidden.
                    fragment.binding.validDaysSection.setVisibility(settings.isPasswordExpirationEnable() ? 0 : 8);
                    // All four sections depend on the expiration flag alone, not on the mail
                    // reminder or change interval switches.
                    fragment.binding.loginReminderSection.setVisibility(settings.isPasswordExpirationEnable() ? 0 : 8);
                    fragment.binding.mailReminderSection.setVisibility(settings.isPasswordExpirationEnable() ? 0 : 8);
                    fragment.binding.changeIntervalSection.setVisibility(settings.isPasswordExpirationEnable() ? 0 : 8);

                } else {
                    // Any result that is neither DataResult nor Failure throws
                    // NoWhenBranchMatchedException, so a new result subtype has to be handled
                    // here.
                    if (!(apiResult instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }

                    Throwable throwable = ((Failure) apiResult).error;
                    // Failures leave the form as it was and only report the error through
                    // ErrorHandler.
                    ErrorHandler.showError(fragment, throwable);
                }

                return dp5.a;
            }
            case 1: {
                PasswordExpirationStatus status = (PasswordExpirationStatus) result;

                boolean pass = status.isPass();

                AdvancedPasswordSettingsFragment fragment = this.advancedPasswordSettingsFragment;

                Context context = fragment.t();
                // The colour and enabled state of the status text are applied only when t()
                // returns a context; the field errors below are set either way.
                if (context != null) {
                    int resolvedColor = pass ? context.getColor(2131099677) : context.getColor(2131099816);
                    ((TextView) fragment.binding.statusPanel.statusText).setTextColor(resolvedColor);
                    ((TextView) fragment.binding.statusPanel.statusText).setEnabled(pass);
                }

                // Each of the four checks below shows an error on its layout only for the matching
                // out-of-range status and otherwise clears it. An earlier error therefore
                // disappears once the value is back in range.
                if (status.getValidDaysStatus() instanceof ValidDaysOutOfRangeError) {
                    fragment.binding.validDaysLayout.setErrorEnabled(true);
                    TextInputLayout validDaysLayout = fragment.binding.validDaysLayout;
                    AdvancedPasswordSettings settings = fragment.getViewModel().settings;
                    // The wording depends on whether the change interval is enabled; while
                    // settings is still null the second message is used.
                    validDaysLayout.setError(settings != null && settings.isPasswordChangeIntervalEnable() ? fragment.y(2131886176) : fragment.y(2131886177));
                } else {
                    fragment.binding.validDaysLayout.setErrorEnabled(false);
                }

                if (status.getLoginReminderStatus() instanceof LoginReminderOutOfRangeError) {
                    AdvancedPasswordSettings settings = fragment.getViewModel().settings;
                    // With settings not loaded yet, 30 valid days is assumed.
                    int validDays = settings != null ? settings.getValidDays() : 30;
                    // the reminder has to come at least one day before the password expires
                    int maxDays = (validDays < 2 ? 2 : validDays) - 1;
                    fragment.binding.loginReminderDaysLayout.setErrorEnabled(true);
                    TextInputLayout loginReminderDaysLayout = fragment.binding.loginReminderDaysLayout;
                    // Worked example: 30 valid days gives maxDays 29 and a 1-to-29 range message.
                    // 1 or 2 valid days give maxDays 1 and the single fixed message instead of a
                    // range.
                    if (maxDays > 1) {
                        loginReminderDaysLayout.setError(fragment.z(2131886182, "1", String.valueOf(maxDays)));
                    } else {
                        loginReminderDaysLayout.setError((CharSequence) fragment.y(2131886172));
                    }
                } else {
                    fragment.binding.loginReminderDaysLayout.setErrorEnabled(false);
                }

                if (status.getMailReminderStatus() instanceof MailReminderOutOfRangeError) {
                    AdvancedPasswordSettings settings = fragment.getViewModel().settings;
                    // Same bound as the login reminder, max(validDays, 2) minus 1, so 10 valid
                    // days allows 1 to 9.
                    int days = settings != null ? settings.getValidDays() : 30;
                    int maxDays = (days >= 2 ? days : 2) - 1;
                    fragment.binding.mailReminderDaysLayout.setErrorEnabled(true);
                    TextInputLayout mailReminderDaysLayout = fragment.binding.mailReminderDaysLayout;
                    if (maxDays > 1) {
                        mailReminderDaysLayout.setError(fragment.z(2131886182, "1", String.valueOf(maxDays)));
                    } else {
                        mailReminderDaysLayout.setError(fragment.y(2131886172));
                    }
                } else {
                    fragment.binding.mailReminderDaysLayout.setErrorEnabled(false);
                }

                if (status.getChangeIntervalStatus() instanceof ChangeIntervalOutOfRangeError) {
                    // The upper bound here comes from the view model instead of valid days; a
                    // bound of 1 or less again falls back to the fixed message.
                    int maxDays = fragment.getViewModel().getMaxChangeIntervalDays();

                    fragment.binding.changeIntervalDaysLayout.setErrorEnabled(true);
                    TextInputLayout changeIntervalDaysLayout = fragment.binding.changeIntervalDaysLayout;
                    if (maxDays > 1) {
                        changeIntervalDaysLayout.setError(fragment.z(2131886182, "1", String.valueOf(maxDays)));
                    } else {
                        changeIntervalDaysLayout.setError(fragment.y(2131886172));
                    }
                } else {
                    fragment.binding.changeIntervalDaysLayout.setErrorEnabled(false);
                }

                return dp5.a;
            }
            case 2: {
                // True shows the status panel and disables pull-to-refresh; false hides the panel
                // and re-enables refresh.
                boolean changed = (Boolean) result;

                AdvancedPasswordSettingsFragment fragment = this.advancedPasswordSettingsFragment;

                AccessControlActivity activity = null;

                // Refresh is toggled before the context check, so it still follows the flag when
                // t() returns null and the panel is left alone.
                fragment.binding.refreshLayout.setEnabled(!changed);
                Context context = fragment.t();

                if (context != null) {
                    if (changed) {
                        // Checking the current visibility keeps repeated true values from
                        // replaying the fade-in or calling enterCancelMode again.
                        if (((ConstraintLayout) fragment.binding.statusPanel.statusPanel).getVisibility() != 0) {
                            ((ConstraintLayout) fragment.binding.statusPanel.statusPanel)
                                    .setAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
                            ((ConstraintLayout) fragment.binding.statusPanel.statusPanel).setVisibility(0);

                            FragmentActivity fragmentActivity = fragment.r();
                            // activity stays null when the host is not an AccessControlActivity,
                            // and then cancel mode is not touched.
                            if (fragmentActivity instanceof AccessControlActivity) {
                                activity = (AccessControlActivity) fragmentActivity;
                            }

                            if (activity != null) {
                                activity.enterCancelMode();
                            }
                        }
                    } else {
                        // Mirror of the branch above: only a visible panel fades out and triggers
                        // exitCancelMode.
                        if (((ConstraintLayout) fragment.binding.statusPanel.statusPanel).getVisibility() == 0) {
                            ((ConstraintLayout) fragment.binding.statusPanel.statusPanel)
                                    .setAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out));
                            ((ConstraintLayout) fragment.binding.statusPanel.statusPanel).setVisibility(8);

                            FragmentActivity fragmentActivity = fragment.r();
                            if (fragmentActivity instanceof AccessControlActivity) {
                                activity = (AccessControlActivity) fragmentActivity;
                            }

                            if (activity != null) {
                                activity.exitCancelMode();
                            }
                        }
                    }
                }

                return dp5.a;
            }
            default: {
                ApiResult apiResult = (ApiResult) result;

                // The loading dialog is dismissed only if it exists and is still showing, before
                // the result is inspected.
                LoadingDialog dialog = advancedPasswordSettingsFragment.loadingDialog;
                if (dialog != null) {
                    if (!dialog.isShowing()) {
                        dialog = null;
                    }

                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

                if (apiResult instanceof DataResult) {
                    // A successful save is followed by refreshData, which reloads the form through
                    // case 0 of this callback's sibling instances.
                    advancedPasswordSettingsFragment.refreshData();
                } else if (apiResult instanceof Failure) {
                    Throwable throwable = ((Failure) apiResult).error;
                    ErrorHandler.showError(advancedPasswordSettingsFragment, throwable);
                } else {
                    throw new NoWhenBranchMatchedException();
                }

                return dp5.a;
            }
        }
    }
}
