/*
 * Turns a click on the date and time settings screen into one of several actions, chosen by the
 * action code fixed at construction. Code 0 navigates back and code 2 shows a progress message,
 * then asks the view model to apply the settings. Codes 7 and 8 open a date or time picker preset
 * to the current moment. Code 1, codes 3 to 6 and any unlisted code forward the click to one
 * option row in the activity's binding. Every binding path requires the binding to be set before a
 * click arrives.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;

import com.velveza.aimaster.adm.settings.datetime.DateTimeActivity;
import com.velveza.aimaster.adm.settings.datetime.data.DateTimeSetting;

import java.util.Calendar;

// Handles clicks on the date and time settings screen; the action selects what a click does.
public final class DateTimeClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 8 each have their own branch; any other value, negative ones included, falls to
     * the default branch.
     */
    public final int action;
    public final DateTimeActivity activity;

    public DateTimeClickListener(DateTimeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        int action = this.action;
        DateTimeActivity activity = this.activity;
        switch (action) {
            case 0: {
                int i = DateTimeActivity.INITIAL_STATE;
                activity.getBackNavigator().navigateBack();
                break;
            }
            case 1: {
                ActivityDateTimeBinding binding = activity.binding;
                // A null binding means it was never initialised; the Kotlin helper then always
                // throws an uninitialised-property error naming mBinding, so the following throw
                // null is never reached.
                if (binding != null) {
                    // performClick runs the row's own click handling, so this button reuses
                    // whatever that row does instead of repeating it.
                    binding.syncTimeOption.performClick();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                break;
            }
            case 2: {
                int j = DateTimeActivity.INITIAL_STATE;
                // The progress message is shown before applySettings starts, so it is already
                // visible while the view model does the work.
                activity.showProgress(activity.getString(2131887798));
                activity.getViewModel().applySettings();
                break;
            }
            case 3: {
                ActivityDateTimeBinding binding = activity.binding;
                if (binding != null) {
                    binding.dateFormatOption.performClick();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                break;
            }
            case 4: {
                ActivityDateTimeBinding binding = activity.binding;
                if (binding != null) {
                    binding.timeFormatOption.performClick();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                break;
            }
            case 5: {
                ActivityDateTimeBinding binding = activity.binding;
                if (binding != null) {
                    binding.manualTimeOption.performClick();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                break;
            }
            case 6: {
                ActivityDateTimeBinding binding = activity.binding;
                if (binding != null) {
                    binding.timezoneOption.performClick();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                break;
            }
            case 7: {
                int k = DateTimeActivity.INITIAL_STATE;
                // Calendar fields 1, 2 and 5 are YEAR, the zero-based MONTH that DatePickerDialog
                // expects, and DAY_OF_MONTH.
                int year = Calendar.getInstance().get(1);
                int month = Calendar.getInstance().get(2);
                int day = Calendar.getInstance().get(5);
                DateSetCallback dateSetCallback = new DateSetCallback(0, activity);
                new DatePickerDialog(activity, dateSetCallback, year, month, day).show();
                break;
            }
            case 8: {
                int l = DateTimeActivity.INITIAL_STATE;
                // Calendar fields 11 and 12 are HOUR_OF_DAY (0–23) and MINUTE.
                int hour = Calendar.getInstance().get(11);
                int minute = Calendar.getInstance().get(12);
                DateTimeSetting dateTimeSetting = activity.getViewModel().dateTimeSetting;
                // The picker uses a 24-hour clock only when the stored time format is 1; a missing
                // setting counts as 0, so it falls back to 12-hour.
                boolean is24Hour = (dateTimeSetting != null ? dateTimeSetting.getTimeFormat() : 0) == 1;
                TimeSetHandler timeSetHandler = new TimeSetHandler(1, activity);
                new TimePickerDialog(activity, timeSetHandler, hour, minute, is24Hour).show();
                break;
            }
            // Reached for any code outside 0–8 and forwards the click to the time server row.
            default: {
                ActivityDateTimeBinding binding = activity.binding;
                if (binding != null) {
                    binding.timeServerOption.performClick();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                break;
            }
        }
    }
}
