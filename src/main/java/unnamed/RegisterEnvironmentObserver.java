/*
 * Handles the result of one of two registration requests on RegisterCreateEnvironmentActivity,
 * chosen by the index given at construction. Index 0 expects a RegisterLanguageInfo and fills the
 * country, time-zone and language spinners, or closes the activity when a list is missing. Any
 * other index expects a Boolean and either moves on to RegisterCreateComplementActivity or shows
 * an error. Both paths dismiss the progress indicator first and route failures to
 * activity.showError.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.velveza.aimaster.register.RegisterCreateComplementActivity;
import com.velveza.aimaster.register.RegisterCreateEnvironmentActivity;
import com.velveza.aimaster.register.bean.RegisterLanguageInfo;
import com.velveza.aimaster.register.utils.RegisterDefine;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;

public final class RegisterEnvironmentObserver implements NodeListener {
    public final int index;
    public final RegisterCreateEnvironmentActivity activity;

    public RegisterEnvironmentObserver(RegisterCreateEnvironmentActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object apiResponse) {
        // The cast is unchecked: index 0 expects RegisterLanguageInfo data, and any other index
        // expects a non-null Boolean.
        ApiResponse response = (ApiResponse) apiResponse;

        int i = index;
        RegisterCreateEnvironmentActivity activity = this.activity;
        switch (i) {
            case 0: {
                int i1 = RegisterCreateEnvironmentActivity.DEFAULT_FLAG;
                // Dismissed before the response is examined, so progress closes on success, on
                // failure and on a response that is neither.
                activity.dismissProgress();
                if (response.isSuccess()) {
                    RegisterLanguageInfo parsedInfo = (RegisterLanguageInfo) response.data;
                    if (parsedInfo != null) {
                        ArrayList<String> countryList = parsedInfo.getCountryList();
                        ArrayList<String> usedList = parsedInfo.getUsedList();
                        // Either list being null or empty closes the activity before any spinner
                        // is filled.
                        if (countryList == null || countryList.size() == 0 || usedList == null || usedList.size() == 0) {
                            activity.finish();
                            return;
                        }

                        int defaultCountry = parsedInfo.getDefaultCountry();
                        if (countryList.size() != 0) {
                            ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(activity, R.layout.item_login_spinner_selected_item, countryList);
                            countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            activity.countrySpinner.setAdapter(countryAdapter);
                            // Each spinner gets its own SpinnerSelectionListener index: 0 here, 1
                            // for the time-zone spinner and 2 for the language spinner.
                            activity.countrySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(0));
                            // The default country is one-based: 1 selects the first item, while 0
                            // or a value past the end leaves the selection unchanged.
                            int selection = defaultCountry - 1;
                            if (selection >= 0 && selection < countryList.size()) {
                                activity.countrySpinner.setSelection(selection);
                            }
                        }
                        // The time-zone spinner is filled only when ProcessUtils.isCurrentUser
                        // accepts LoginSession.reviveHelper with the fixed string argument;
                        // otherwise its whole layout is hidden.
                        if (ProcessUtils.isCurrentUser(LoginSession.reviveHelper, "3.1.0.R000")) {
                            int index = 0;
                            ArrayList<String> timeZoneList = new ArrayList<>();
                            while (true) {
                                String[][] langArray = RegisterDefine.LANGUAGE_ARRAY;
                                if (index >= langArray.length) {
                                    break;
                                }
                                // Only the first column of each row is listed, in array order, so
                                // a spinner position equals a row index of
                                // RegisterDefine.LANGUAGE_ARRAY.
                                timeZoneList.add(langArray[index][0]);
                                index++;
                            }

                            ArrayAdapter<String> timeZoneAdapter = new ArrayAdapter<>(activity, R.layout.item_login_spinner_selected_item, timeZoneList);
                            timeZoneAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            activity.timeZoneSpinner.setAdapter(timeZoneAdapter);
                            activity.timeZoneSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(1));
                            int selection = RegisterStatusFormatter.getLanguageIndex();
                            // The stored index is applied only when it lies within the list;
                            // otherwise the adapter's default selection stays.
                            if (selection >= 0 && selection < timeZoneList.size()) {
                                activity.timeZoneSpinner.setSelection(selection);
                            }
                        } else {
                            activity.timeZoneLayout.setVisibility(View.GONE);
                        }

                        if (usedList.size() != 0) {
                            ArrayAdapter<String> languageAdapter = new ArrayAdapter<>(activity, R.layout.item_login_spinner_selected_item, usedList);
                            languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            activity.languageSpinner.setAdapter(languageAdapter);
                            activity.languageSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(2));
                        }
                    }
                } else if (response.isFailure()) {
                    activity.showError(response.code, response.message);
                }
                break;
            }

            default: {
                int i1 = RegisterCreateEnvironmentActivity.DEFAULT_FLAG;
                activity.dismissProgress();
                if (response.isSuccess()) {
                    // A null data value throws while being unboxed.
                    boolean success = (Boolean) response.data;
                    if (success) {
                        Intent intent = new Intent (activity, RegisterCreateComplementActivity.class);
                        activity.resultLauncher.a (intent, null);
                    } else {
                        // A false result is reported with the fixed code 9304 and no message.
                        activity.showError (9304, null);
                    }
                } else if (response.isFailure()) {
                    activity.showError (response.code, response.message);
                }
                break;
            }
        }
    }
}
