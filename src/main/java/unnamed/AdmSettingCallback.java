/*
 * Reacts to two kinds of change for the ADM settings screen, chosen by mode. Mode 0 receives a
 * version string, rebuilds the fan speed spinner from a version comparison and passes the string
 * to the activity's view model before refreshing it. Every other mode receives a load result. It
 * dismisses the progress indicator, and on success fills the logo, update, registration,
 * notification, date, cloud ID, fan, energy, LED, buzzer and switch views from the ADMSetting
 * payload; on failure it shows the result's error. The activity's widgets and view model are
 * shared state that this callback writes directly.
 */
package unnamed;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.settings.ADMSettingActivity;
import com.velveza.aimaster.adm.settings.bean.ADMSetting;
import com.velveza.aimaster.security.bean.SecuritySettings;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

public final class AdmSettingCallback implements ChangeObserver {
    public final int mode;
    public final ADMSettingActivity activity;

    public AdmSettingCallback(ADMSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int mode = this.mode;
        ADMSettingActivity activity = this.activity;
        switch (mode) {
            case 0: {
                String str = (String) obj;
                int defaultFlag = ADMSettingActivity.DEFAULT_FLAG;
                // The flag comes from comparing the fixed version "1.0.4" with the received string
                // and decides which option list initFanSpeedSpinner builds; that list's size later
                // decides whether position 4 can be selected.
                boolean isVersionNewer = SqliteHelpers.isVersionNewer("1.0.4", str);
                activity.initFanSpeedSpinner(isVersionNewer);
                AdminViewModel adminViewModel = activity.adminViewModel;
                // The version string is stored before refresh is called, so the refresh runs with
                // this value.
                adminViewModel.fanSpeed = str;
                adminViewModel.refresh();
                return;
            }
            default: {
                ResultFactory result = (ResultFactory) obj;
                int defaultFlag = ADMSettingActivity.DEFAULT_FLAG;
                // The progress indicator is dismissed before any branch, so it goes away for
                // success, error and every other outcome alike.
                activity.dismissProgress();
                if (result.isSuccess()) {
                    ADMSetting data = (ADMSetting) result.data;
                    // A successful result with null data changes nothing beyond dismissing the
                    // progress indicator.
                    if (data != null) {
                        // The security logo is only touched when this check against "4.0.7.A000"
                        // returns false; otherwise the logo keeps whatever state it already had.
                        if (!ProcessUtils.isCurrentUser(LoginSession.reviveHelper, "4.0.7.A000")) {
                            SecuritySettings securitySettings = data.getSecuritySettings();
                            if (securitySettings == null) {
                                // Visibility 4 hides the logo but keeps its layout space, so the
                                // surrounding views do not shift.
                                activity.logoImage.setVisibility(4);
                            } else {
                                activity.logoImage.setVisibility(0);
                                boolean isReserved = PortChecker.isReserved(securitySettings.getHttpPort());
                                boolean isReserved2 = PortChecker.isReserved(securitySettings.getHttpsPort());
                                boolean isSshEnable = securitySettings.isSshEnable();
                                boolean isSftpEnable = securitySettings.isSftpEnable();
                                // Any one of the four conditions is enough to show logo2; for
                                // example SSH enabled with both ports unreserved still shows it.
                                if (isReserved || isReserved2 || isSshEnable || isSftpEnable) {
                                    activity.logoImage.setImageResource(R.drawable.logo2);
                                } else {
                                    activity.logoImage.setVisibility(4);
                                }
                            }
                        }
                        String admUpdateInfo = data.getADMUpdateInfo();
                        // Null and "--" both end up as the localized no-information text, so a raw
                        // placeholder is never shown for the update info.
                        if (admUpdateInfo == null) {
                            admUpdateInfo = "--";
                        }
                        if (admUpdateInfo.isEmpty() || admUpdateInfo.equals("--")) {
                            admUpdateInfo = activity.getString(R.string.hm_settings_no_information);
                        }
                        activity.text1.setVisibility(0);
                        activity.text1.setText(admUpdateInfo);
                        if (data.isCanUpdate()) {
                            activity.text1.setTextColor(activity.getColor(R.color.colorRed2));
                        } else {
                            activity.text1.setTextColor(activity.getColor(R.color.colorBlack2));
                        }
                        // Status -2 shows the locked-service message in red; 0, 1 and 2 go through
                        // RegisterStatusFormatter; any other value hides the row. For example
                        // status 5 sets visibility 8, which removes the row from the layout.
                        int registerStatus = data.getRegisterStatus();
                        if (registerStatus != -2) {
                            if (registerStatus != 0 && registerStatus != 1 && registerStatus != 2) {
                                activity.text3.setVisibility(8);
                                activity.text3.setTextColor(activity.getColor(R.color.colorBlack2));
                            } else {
                                String format = RegisterStatusFormatter.format(activity, registerStatus);
                                // A null formatted string hides the row instead of showing empty
                                // text.
                                if (format != null) {
                                    activity.text3.setVisibility(0);
                                    activity.text3.setText(format);
                                } else {
                                    activity.text3.setVisibility(8);
                                }
                                activity.text3.setTextColor(activity.getColor(R.color.colorBlack2));
                            }
                        } else {
                            activity.text3.setVisibility(0);
                            activity.text3.setText(R.string.service_locked_information);
                            activity.text3.setTextColor(activity.getColor(R.color.colorPrimaryRed));
                        }
                        boolean isNotificationEnable = data.isNotificationEnable();
                        // The label defaults to the on text and is replaced only when
                        // notifications are disabled.
                        String string = activity.getString(R.string.popup_messages_on);
                        if (!isNotificationEnable) {
                            string = activity.getString(R.string.popup_messages_off);
                        }
                        activity.text2.setText(string);
                        String dateTimeInfo = data.getDateTimeInfo();
                        // Unlike the update info, a null date becomes a visible "--"; only an
                        // empty string hides the row.
                        if (dateTimeInfo == null) {
                            dateTimeInfo = "--";
                        }
                        if (dateTimeInfo.isEmpty()) {
                            activity.text4.setVisibility(8);
                        } else {
                            activity.text4.setVisibility(0);
                            activity.text4.setText(dateTimeInfo);
                        }
                        String cloudId = data.getCloudId();
                        // A missing cloud ID is shown as "--" rather than hiding the row.
                        if (cloudId == null) {
                            cloudId = "--";
                        }
                        activity.text5.setText(cloudId);
                        String fanSpeedInfo = data.getFanSpeedInfo();
                        // A null fan speed becomes "--", which is non-empty, so the spinner
                        // listener is still detached and reattached but no case matches and the
                        // selection stays as it was.
                        if (fanSpeedInfo == null) {
                            fanSpeedInfo = "--";
                        }
                        if (!fanSpeedInfo.isEmpty()) {
                            // Detach the listener so selecting the current value does not trigger a change
                            activity.confirmPending = false;
                            activity.fanSpeedSpinner.setOnItemSelectedListener(null);
                            // Spinner positions map auto to 0, low to 1, medium to 2, high to 3,
                            // and custom or fixed to 4; unknown values leave the selection
                            // unchanged.
                            switch (fanSpeedInfo) {
                                case "custom":
                                case "fixed":
                                    // Position 4 exists only when the option list built by
                                    // initFanSpeedSpinner has at least five entries, so on a
                                    // shorter list custom or fixed leaves the selection alone
                                    // instead of selecting out of range.
                                    if (activity.fanSpeedOptions.size() >= 5) {
                                        activity.fanSpeedSpinner.setSelection(4);
                                    }
                                    break;
                                case "medium":
                                    activity.fanSpeedSpinner.setSelection(2);
                                    break;
                                case "low":
                                    activity.fanSpeedSpinner.setSelection(1);
                                    break;
                                case "auto":
                                    activity.fanSpeedSpinner.setSelection(0);
                                    break;
                                case "high":
                                    activity.fanSpeedSpinner.setSelection(3);
                                    break;
                                default:
                                    break;
                            }
                            // The listener is reattached for every non-empty fan value, including
                            // values that match no case, so user selections keep working after
                            // each load.
                            activity.fanSpeedSpinner.setOnItemSelectedListener(new SettingSelectionListener(0, activity));
                        }
                        String energyInfo = data.getEnergyInfo();
                        // Energy, LED and buzzer rows share one rule: null or empty text hides the
                        // row with visibility 8, and any other text shows it.
                        if (energyInfo == null || energyInfo.isEmpty()) {
                            activity.text7.setVisibility(8);
                        } else {
                            activity.text7.setVisibility(0);
                            activity.text7.setText(energyInfo);
                        }
                        String ledInfo = data.getLEDInfo();
                        if (ledInfo == null || ledInfo.isEmpty()) {
                            // The LED info is written into fanSpeedText, so that view carries the
                            // LED row.
                            activity.fanSpeedText.setVisibility(8);
                        } else {
                            activity.fanSpeedText.setVisibility(0);
                            activity.fanSpeedText.setText(ledInfo);
                        }
                        String buzzerInfo = data.getBuzzerInfo();
                        if (buzzerInfo == null || buzzerInfo.isEmpty()) {
                            activity.text9.setVisibility(8);
                        } else {
                            activity.text9.setVisibility(0);
                            activity.text9.setText(buzzerInfo);
                        }
                        boolean isEnableInfraredReceiver = data.isEnableInfraredReceiver();
                        // Each switch drops its listener before setChecked, so the state set here
                        // does not run AdmSettingSwitchListener, and then gets a new listener
                        // built with index 0 for switch1 and 1 for switch2.
                        activity.switch1.setOnCheckedChangeListener(null);
                        activity.switch1.setChecked(isEnableInfraredReceiver);
                        // Only switch1 has its visibility driven by the data; switch2 keeps its
                        // current visibility.
                        activity.switch1.setVisibility(data.isSupportInfraredReceiver() ? 0 : 8);
                        activity.switch1.setOnCheckedChangeListener(new AdmSettingSwitchListener(activity, 0));
                        boolean isEnableResetButton = data.isEnableResetButton();
                        activity.switch2.setOnCheckedChangeListener(null);
                        activity.switch2.setChecked(isEnableResetButton);
                        activity.switch2.setOnCheckedChangeListener(new AdmSettingSwitchListener(activity, 1));
                        int errorCode = data.getErrorCode();
                        // An error code of 0 or more is shown even though the result itself
                        // succeeded; a negative code shows no error.
                        if (errorCode >= 0) {
                            activity.showError(errorCode, data.getErrorMessage());
                            return;
                        }
                        return;
                    }
                    return;
                }
                // A result that is neither a success nor an error only has its progress indicator
                // dismissed.
                if (result.isError()) {
                    activity.showError(result.errorCode, result.errorMessage);
                    return;
                }
                return;
            }
        }
    }
}
