/*
 * Handles the two results of the date and time settings screen, with kind choosing the path: 0
 * fills the screen from loaded settings, and any other value reacts to a save. Both paths first
 * dismiss the activity's progress indicator and return Unit.INSTANCE. Loading copies the formats,
 * time source, NTP server, sync frequency, date, time and timezone from a DateTimeSetting into the
 * spinners and layouts of the activity's mBinding. Saving finishes the activity on success and
 * shows an error dialog on most failures. For two error codes it instead clears the stored login
 * and sends the user back to the login screen.
 */
package unnamed;

import android.content.Intent;
import android.widget.ArrayAdapter;

import com.velveza.aimaster.adm.settings.datetime.DateTimeActivity;
import com.velveza.aimaster.adm.settings.datetime.data.DateTimeSetting;
import com.velveza.aimaster.adm.settings.datetime.utils.TimezoneDefine;
import com.velveza.aimaster.login.LoginContainerActivity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.velveza.libraryasustorlogin.utilities.login.LoginStatusHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DateTimeResultHandler implements SingleArgFunction {
    /**
     * Selects the handler in apply3: 0 for the load result, every other value for the save result.
     */
    public final int kind;
    public final DateTimeActivity activity;

    public DateTimeResultHandler(DateTimeActivity dateTimeActivity, int i) {
        this.kind = i;
        this.activity = dateTimeActivity;
    }

    @Override // unnamed.SingleArgFunction
    public Object apply3(Object obj) {
        switch (this.kind) {
            case 0:
                return onDateSettingLoaded(this.activity, (ResultFactory) obj);
            default:
                return onDateSettingSaved(this.activity, (ResultFactory) obj);
        }
    }

    /**
     * Applies a load result; a result that is neither success nor failure only dismisses the
     * progress and changes nothing else.
     */
    private static Unit onDateSettingLoaded(DateTimeActivity dateTimeActivity, ResultFactory result) {
        dateTimeActivity.dismissProgress();
        if (!result.isSuccess()) {
            // Only an explicit failure raises the dialog, built from the result's code and
            // message.
            if (result.isFailure()) {
                ErrorDialogHelper2 errorDialogHelper2 = ErrorDialogHelper2.INSTANCE;
                int errorCode = result.code;
                String errorMessage = result.message;
                errorDialogHelper2.showError(dateTimeActivity, errorCode, errorMessage);
            }
        } else {
            DateTimeSetting dateTimeSetting = (DateTimeSetting) result.data;
            // Null data on success leaves the screen as it was.
            if (dateTimeSetting != null) {
                int dateFormat = dateTimeSetting.getDateFormat();
                int timeFormat = dateTimeSetting.getTimeFormat();
                // Each time mBinding is read again and found null, throwUninitializedProperty is
                // called and the method throws, so every field after that point stays unfilled.
                DateTimeBinding binding = dateTimeActivity.mBinding;
                if (binding != null) {
                    // The stored date and time format numbers are used directly as spinner
                    // positions, and are passed on below to format the shown date and time.
                    binding.dateFormatSpinner.setSelection(dateFormat);
                    DateTimeBinding binding2 = dateTimeActivity.mBinding;
                    if (binding2 != null) {
                        binding2.timeFormatSpinner.setSelection(timeFormat);
                        final ArrayList arrayList = new ArrayList();
                        // A time value of 0 offers a single time-source entry, disables that
                        // spinner and removes the layout's click listener; any other value offers
                        // two entries and shows either the manual or the NTP layout.
                        final boolean z = dateTimeSetting.getTime() == 0;
                        if (z) {
                            arrayList.add(dateTimeActivity.getString(2131886339));
                            DateTimeBinding binding3 = dateTimeActivity.mBinding;
                            if (binding3 != null) {
                                binding3.timeSourceSpinner.setEnabled(false);
                                DateTimeBinding binding4 = dateTimeActivity.mBinding;
                                if (binding4 != null) {
                                    binding4.timeSourceLayout.setOnClickListener(null);
                                } else {
                                    Checks.throwUninitializedProperty("mBinding");
                                    throw null;
                                }
                            } else {
                                Checks.throwUninitializedProperty("mBinding");
                                throw null;
                            }
                        } else {
                            arrayList.add(dateTimeActivity.getString(2131886336));
                            arrayList.add(dateTimeActivity.getString(2131886338));
                            // An enableSynchronizeNtpServer of 0 hides the NTP layout and shows
                            // the manual one (visibility 8 is View.GONE, 0 is View.VISIBLE); any
                            // non-zero value does the reverse.
                            if (dateTimeSetting.getEnableSynchronizeNtpServer() == 0) {
                                DateTimeBinding binding5 = dateTimeActivity.mBinding;
                                if (binding5 != null) {
                                    binding5.ntpLayout.setVisibility(8);
                                    DateTimeBinding binding6 = dateTimeActivity.mBinding;
                                    if (binding6 != null) {
                                        binding6.manualLayout.setVisibility(0);
                                    } else {
                                        Checks.throwUninitializedProperty("mBinding");
                                        throw null;
                                    }
                                } else {
                                    Checks.throwUninitializedProperty("mBinding");
                                    throw null;
                                }
                            } else {
                                DateTimeBinding binding7 = dateTimeActivity.mBinding;
                                if (binding7 != null) {
                                    binding7.ntpLayout.setVisibility(0);
                                    DateTimeBinding binding8 = dateTimeActivity.mBinding;
                                    if (binding8 != null) {
                                        binding8.manualLayout.setVisibility(8);
                                    } else {
                                        Checks.throwUninitializedProperty("mBinding");
                                        throw null;
                                    }
                                } else {
                                    Checks.throwUninitializedProperty("mBinding");
                                    throw null;
                                }
                            }
                        }
                        // The adapter wraps the one- or two-entry list built above.
                        ArrayAdapter arrayAdapter = new ArrayAdapter(dateTimeActivity, 2131493268, arrayList);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        DateTimeBinding binding9 = dateTimeActivity.mBinding;
                        if (binding9 == null) {
                            Checks.throwUninitializedProperty("mBinding");
                            throw null;
                        }
                        binding9.timeSourceSpinner.setAdapter(arrayAdapter);
                        // With two entries, enableSynchronizeNtpServer is taken as the position,
                        // so 0 selects the first entry and 1 the second; in the single-entry case
                        // the selection is not set.
                        if (!z) {
                            DateTimeBinding binding10 = dateTimeActivity.mBinding;
                            if (binding10 != null) {
                                binding10.timeSourceSpinner.setSelection(dateTimeSetting.getEnableSynchronizeNtpServer());
                            } else {
                                Checks.throwUninitializedProperty("mBinding");
                                throw null;
                            }
                        }
                        DateTimeBinding binding11 = dateTimeActivity.mBinding;
                        if (binding11 == null) {
                            Checks.throwUninitializedProperty("mBinding");
                            throw null;
                        }
                        binding11.timeSourceSpinner.setOnItemSelectedListener(new TimeSourceSelectionListener(z, dateTimeActivity));
                        String ntpServer = dateTimeSetting.getNtpServer();
                        // A null server leaves the NTP spinner unchanged.
                        if (ntpServer != null) {
                            int ntpIndex;
                            // Known pool host names map to fixed positions 0 to 5; for example
                            // europe.pool.ntp.org selects 2. Any other name selects 6, and just
                            // below it is copied into ntpServerInput as free text.
                            switch (ntpServer) {
                                case "asia.pool.ntp.org":
                                    ntpIndex = 1;
                                    break;
                                case "south-america.pool.ntp.org":
                                    ntpIndex = 5;
                                    break;
                                case "north-america.pool.ntp.org":
                                    ntpIndex = 3;
                                    break;
                                case "pool.ntp.org":
                                    ntpIndex = 0;
                                    break;
                                case "europe.pool.ntp.org":
                                    ntpIndex = 2;
                                    break;
                                case "oceania.pool.ntp.org":
                                    ntpIndex = 4;
                                    break;
                                default:
                                    ntpIndex = 6;
                                    break;
                            }
                            DateTimeBinding binding12 = dateTimeActivity.mBinding;
                            if (binding12 == null) {
                                Checks.throwUninitializedProperty("mBinding");
                                throw null;
                            }
                            binding12.ntpServerSpinner.setSelection(ntpIndex);
                            if (ntpIndex == 6) {
                                DateTimeBinding binding13 = dateTimeActivity.mBinding;
                                if (binding13 != null) {
                                    binding13.ntpServerInput.setText(ntpServer);
                                } else {
                                    Checks.throwUninitializedProperty("mBinding");
                                    throw null;
                                }
                            }
                        }
                        String frequency = dateTimeSetting.getFrequency();
                        if (frequency != null) {
                            // The value weekly maps to 1, monthly to 2, and any other non-null
                            // text to 0; a null frequency leaves the spinner as it was.
                            int frequencyIndex = 1;
                            if (!frequency.equals("weekly")) {
                                frequencyIndex = frequency.equals("monthly") ? 2 : 0;
                            }
                            DateTimeBinding binding14 = dateTimeActivity.mBinding;
                            if (binding14 == null) {
                                Checks.throwUninitializedProperty("mBinding");
                                throw null;
                            }
                            binding14.frequencySpinner.setSelection(frequencyIndex);
                        }
                        // Year, month and day are formatted with the date format, and hour and
                        // minute with the time format, through the activity's own setters.
                        dateTimeActivity.setDateTimeText(dateTimeSetting.getYear(), dateTimeSetting.getMonth(), dateTimeSetting.getDay(), dateFormat);
                        dateTimeActivity.setDateText(dateTimeSetting.getHour(), dateTimeSetting.getMinute(), timeFormat);
                        String timezone = dateTimeSetting.getTimezone();
                        // A null or empty timezone skips the timezone spinner.
                        if (timezone != null && timezone.length() != 0) {
                            // Three isCurrentUser checks on LoginSession.reviveHelper pick one of
                            // four TimezoneDefine id lists; the timezone's position in the chosen
                            // list becomes the spinner position.
                            List<String> timezoneId_v3 = ProcessUtils.isCurrentUser(LoginSession.reviveHelper, "") ? ProcessUtils.isCurrentUser(LoginSession.reviveHelper, "") ? TimezoneDefine.INSTANCE.getTimezoneId_v5_1_5() : TimezoneDefine.INSTANCE.getTimezoneId_v5() : ProcessUtils.isCurrentUser(LoginSession.reviveHelper, "") ? TimezoneDefine.INSTANCE.getTimezoneId_v4_3_4() : TimezoneDefine.INSTANCE.getTimezoneId_v3();
                            // The loop stops at the first equal entry, so i3 ends as its index,
                            // e.g. a match on the third entry gives 2; reaching the end without a
                            // match sets -1.
                            int i3 = 0;
                            Iterator<String> it = timezoneId_v3.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    i3 = -1;
                                    break;
                                } else if (Checks.areEqual(it.next(), timezone)) {
                                    break;
                                } else {
                                    i3++;
                                }
                            }
                            // A timezone missing from the chosen list leaves the spinner selection
                            // untouched.
                            if (i3 >= 0) {
                                DateTimeBinding binding16 = dateTimeActivity.mBinding;
                                if (binding16 != null) {
                                    binding16.timezoneSpinner.setSelection(i3);
                                } else {
                                    Checks.throwUninitializedProperty("mBinding");
                                    throw null;
                                }
                            }
                        }
                    } else {
                        Checks.throwUninitializedProperty("mBinding");
                        throw null;
                    }
                } else {
                    Checks.throwUninitializedProperty("mBinding");
                    throw null;
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Applies a save result after dismissing progress: success closes the screen, and failure
     * either reports the error or logs out.
     */
    private static Unit onDateSettingSaved(DateTimeActivity dateTimeActivity, ResultFactory result) {
        dateTimeActivity.dismissProgress();
        if (!result.isSuccess()) {
            if (result.isFailure()) {
                int errorCode = result.code;
                // Codes 9300 and 9301 take the logout path; every other failure code is shown with
                // its message.
                if (errorCode != 9300 && errorCode != 9301) {
                    ErrorDialogHelper2 errorDialogHelper2 = ErrorDialogHelper2.INSTANCE;
                    String errorMessage = result.message;
                    errorDialogHelper2.showError(dateTimeActivity, errorCode, errorMessage);
                } else {
                    // Session is no longer valid: clear stored credentials and return to login.
                    CredentialUtils.deleteBlockStore(dateTimeActivity);
                    // The login session is cleared after the stored credentials are deleted and
                    // before the login screen is opened.
                    LoginStatusHandler.Companion.getInstance().clearSession();
                    // The login activity is started with the given flag value and a user_logout
                    // extra of true, and then this activity finishes.
                    Intent intent = new Intent();
                    intent.setClass(dateTimeActivity, LoginContainerActivity.class);
                    intent.setFlags(268468224);
                    intent.putExtra("user_logout", true);
                    dateTimeActivity.startActivity(intent);
                    dateTimeActivity.finish();
                }
            }
        } else {
            // A successful save simply closes the screen.
            dateTimeActivity.finish();
        }
        return Unit.INSTANCE;
    }
}
