/*
 * Date picker callback shared by four screens, with action choosing how target is cast and which
 * model takes the date. Every branch writes the year, the month plus one and the day, then
 * refreshes its screen. Android's DatePicker passes months from 0, so March arrives as 2 and is
 * stored as 3. Branches 0 and 1 write into a view model, branch 2 into the static
 * UserCreateState.userInfo, and any other action into the static UserEditCache.editData.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateInformationFragment;
import com.velveza.aimaster.adm.access.control.v2.user.edit.UserEditActivity;
import com.velveza.aimaster.adm.access.control.v2.user.edit.data.UserEditData;
import com.velveza.aimaster.adm.access.control.v2.user.edit.viewmodel.UserEditViewModel;
import com.velveza.aimaster.adm.settings.datetime.DateTimeActivity;
import com.velveza.aimaster.adm.settings.datetime.data.DateTimeSetting;
import com.velveza.aimaster.adm.settings.datetime.viewmodel.DateTimeViewModel;
import com.velveza.aimaster.initial.fragment.InitialCustomDateTimeFragment;
import com.velveza.aimaster.initial.viewmodel.InitialCustomSetupViewModel;

public final class DateSetCallback implements DatePickerDialog.OnDateSetListener {
    /**
     * 0 selects DateTimeActivity, 1 InitialCustomDateTimeFragment, 2
     * UserCreateInformationFragment, and any other value UserEditActivity; target must be of the
     * matching type or the cast throws ClassCastException.
     */
    public final int action;
    public final Object target;

    public DateSetCallback(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            // Each setter reads dateTimeSetting again and is skipped when it is null; showDate
            // then falls back to date format 0, and checkChanges runs after the view has been
            // updated.
            case 0: {
                DateTimeActivity activity = (DateTimeActivity) target;
                int stable = DateTimeActivity.$stable;
                DateTimeSetting yearSetting = activity.getViewModel().dateTimeSetting;
                if (yearSetting != null) {
                    yearSetting.setYear(year);
                }
                DateTimeViewModel viewModel = activity.getViewModel();
                int monthValue = month + 1;
                DateTimeSetting monthSetting = viewModel.dateTimeSetting;
                if (monthSetting != null) {
                    monthSetting.setMonth(monthValue);
                }
                DateTimeSetting daySetting = activity.getViewModel().dateTimeSetting;
                if (daySetting != null) {
                    daySetting.setDay(dayOfMonth);
                }
                DateTimeSetting formatSetting = activity.getViewModel().dateTimeSetting;
                activity.showDate(year, monthValue, dayOfMonth, formatSetting != null ? formatSetting.getDateFormat() : 0);
                activity.checkChanges();
                return;
            }
            // This branch calls getDateTimeSetting with no null check, so it needs the view model
            // to already hold a setting.
            case 1: {
                InitialCustomDateTimeFragment fragment = (InitialCustomDateTimeFragment) target;
                InitialCustomSetupViewModel viewModel = fragment.getViewModel();
                viewModel.getDateTimeSetting().setYear(year);
                viewModel.getDateTimeSetting().setMonth(month + 1);
                viewModel.getDateTimeSetting().setDay(dayOfMonth);
                fragment.updateViews();
                return;
            }
            // The expiration date goes into the static UserCreateState.userInfo; the view model is
            // fetched but not written to.
            case 2: {
                UserCreateInformationFragment fragment = (UserCreateInformationFragment) target;
                fragment.getViewModel();
                UserCreateState.userInfo.setExpirationYear(year);
                UserCreateState.userInfo.setExpirationMonth(month + 1);
                UserCreateState.userInfo.setExpirationDay(dayOfMonth);
                fragment.updateViews();
                return;
            }
            // The three expiry fields are each skipped when the cached edit data is null.
            // updateState runs before showUserData, and the screen is redrawn only when edit data
            // exists.
            default: {
                UserEditActivity activity = (UserEditActivity) target;
                int stable = UserEditActivity.$stable;
                UserEditViewModel viewModel = activity.getViewModel();
                int monthValue = month + 1;
                UserEditData yearData = UserEditCache.editData;
                if (yearData != null) {
                    yearData.setExpireYear(year);
                }
                UserEditData monthData = UserEditCache.editData;
                if (monthData != null) {
                    monthData.setExpireMonth(monthValue);
                }
                UserEditData dayData = UserEditCache.editData;
                if (dayData != null) {
                    dayData.setExpireDay(dayOfMonth);
                }
                viewModel.updateState();
                UserEditData editData = UserEditCache.editData;
                if (editData != null) {
                    activity.showUserData(editData);
                }
                return;
            }
        }
    }
}
