/*
 * Keeps the loaded date and time setting (originalParams) next to the edited one (params), tells
 * whether they differ, and starts the load and apply work in viewModelScope through
 * launchLoadDateTimeSettings and launchApplySettings. Those helpers receive this view model and
 * reach the model and error channel through its getters. params must hold a setting with a
 * timezone before applySettings is called; otherwise error 5302 is posted and nothing is launched.
 * hasChanges needs both settings and both timezone strings, and reports no change while any of
 * them is null.
 */
package com.velveza.aimaster.adm.settings.datetime.viewmodel;

import com.velveza.aimaster.adm.settings.datetime.data.DateTimeSetting;
import com.velveza.aimaster.adm.settings.datetime.data.TimezoneSetting;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import com.velveza.aimaster.adm.settings.datetime.model.DateTimeModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import unnamed.ViewModelProviderHelper;

public final class DateTimeViewModel extends ViewModel {
    public final Lazy<MutableLiveData<Object>> timezoneLiveDataLazy = LazyKt.lazy(MutableLiveData::new);
    /**
     * getValue resolves the lazy at construction, so this field and the lazy always hold the same
     * MutableLiveData.
     */
    public final MutableLiveData<Object> timezoneLiveData = timezoneLiveDataLazy.getValue();
    public final Lazy<MutableLiveData<Object>> errorLiveDataLazy = LazyKt.lazy(MutableLiveData::new);
    /**
     * Fields initialise in declaration order; errorLiveDataLazy must stay above this line or the
     * getter would read null. This field is the same object every error is posted to.
     */
    public final MutableLiveData<Object> errorLiveData = getErrorLiveDataLazy();
    /**
     * Despite its name this lazily builds the DateTimeModel, which is created on the first
     * getResultLiveData call.
     */
    public final Lazy<DateTimeModel> resultLiveDataLazy = LazyKt.lazy(DateTimeModel::new);
    public DateTimeSetting originalParams;
    public DateTimeSetting params;

    public final void applySettings() {
        DateTimeSetting dateTimeSetting = this.params;
        if (dateTimeSetting == null) {
            ViewModelProviderHelper.postError(5302, "params is missing!", getErrorLiveDataLazy());
            return;
        }
        TimezoneSetting timezoneSetting = dateTimeSetting.getTimezoneSetting();
        if (timezoneSetting == null) {
            ViewModelProviderHelper.postError(5302, "params is missing!", getErrorLiveDataLazy());
            return;
        }
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // The whole setting goes along with its timezone part, which was checked non-null above.
        ApplySettingsJobKt.launchApplySettings(this, scope, timezoneSetting, dateTimeSetting);
    }

    public final void loadSettings() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        LoadDateTimeSettingsKt.launchLoadDateTimeSettings(this, scope);
    }

    public final MutableLiveData<Object> getErrorLiveDataLazy() {
        return this.errorLiveDataLazy.getValue();
    }

    public final boolean hasChanges() {
        DateTimeSetting dateTimeSetting = this.params;
        if (dateTimeSetting == null) {
            return false;
        }
        DateTimeSetting dateTimeSetting2 = this.originalParams;
        if (dateTimeSetting2 == null) {
            return false;
        }
        TimezoneSetting timezoneSetting = dateTimeSetting.getTimezoneSetting();
        if (timezoneSetting == null) {
            return false;
        }
        TimezoneSetting timezoneSetting2 = dateTimeSetting2.getTimezoneSetting();
        if (timezoneSetting2 == null) {
            return false;
        }
        String timezone = timezoneSetting.getTimezone();
        if (timezone == null) {
            return false;
        }
        String timezone2 = timezoneSetting2.getTimezone();
        if (timezone2 == null) {
            return false;
        }
        // With NTP sync on (1), the hand-set date and time fields are ignored and the server and
        // frequency are compared with null-safe equality; for example, only the hour differing
        // gives false.
        if (dateTimeSetting.getEnableSynchronizeNtpServer() == 1) {
            return dateTimeSetting.getDateFormat() != dateTimeSetting2.getDateFormat() || dateTimeSetting.getTimeFormat() != dateTimeSetting2.getTimeFormat() || dateTimeSetting.getEnableSynchronizeNtpServer() != dateTimeSetting2.getEnableSynchronizeNtpServer() || !Intrinsics.areEqual(dateTimeSetting.getNtpServer(), dateTimeSetting2.getNtpServer()) || !Intrinsics.areEqual(dateTimeSetting.getFrequency(), dateTimeSetting2.getFrequency()) || !timezone.equals(timezone2);
        }
        // With sync off, the server and frequency are ignored and each date and time part from
        // year to second counts, so a changed minute alone gives true.
        if (dateTimeSetting.getDateFormat() != dateTimeSetting2.getDateFormat() || dateTimeSetting.getTimeFormat() != dateTimeSetting2.getTimeFormat() || dateTimeSetting.getEnableSynchronizeNtpServer() != dateTimeSetting2.getEnableSynchronizeNtpServer() || dateTimeSetting.getYear() != dateTimeSetting2.getYear() || dateTimeSetting.getMonth() != dateTimeSetting2.getMonth() || dateTimeSetting.getDay() != dateTimeSetting2.getDay() || dateTimeSetting.getHour() != dateTimeSetting2.getHour() || dateTimeSetting.getMinute() != dateTimeSetting2.getMinute() || dateTimeSetting.getSecond() != dateTimeSetting2.getSecond() || !timezone.equals(timezone2)) {
            return true;
        }
        return false;
    }

    /** The model the load and apply steps call (resultLiveData in the Kotlin helpers). */
    public final DateTimeModel getResultLiveData() {
        return this.resultLiveDataLazy.getValue();
    }

    /** The channel apply results and errors go to. */
    public final MutableLiveData<Object> getLiveDataWithError() {
        return getErrorLiveDataLazy();
    }
}
