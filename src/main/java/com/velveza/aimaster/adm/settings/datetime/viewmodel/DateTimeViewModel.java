package com.velveza.aimaster.adm.settings.datetime.viewmodel;

import com.velveza.aimaster.adm.settings.datetime.data.DateTimeSetting;
import com.velveza.aimaster.adm.settings.datetime.data.TimezoneSetting;

import unnamed.LazyValueFactory;
import unnamed.ViewInflater;
import unnamed.c51;
import unnamed.cz0;
import unnamed.em2;
import unnamed.ky5;
import unnamed.ok0;
import unnamed.pb3;
import unnamed.qe2;
import unnamed.ut6;
import unnamed.vm6;
import unnamed.wz0;

/**
 * Keeps the edited params next to the originalParams snapshot. hasChanges compares the two.
 */
public final class DateTimeViewModel extends ky5 {
    public final em2 timezoneLiveDataLazy = kotlin.a.a(new LazyValueFactory(13));
    /**
     * Reading the lazy value here resolves it as soon as the view model is constructed.
     */
    public final pb3 timezoneLiveData = (pb3) timezoneLiveDataLazy.getValue();
    public final em2 errorLiveDataLazy = kotlin.a.a(new LazyValueFactory(14));
    /**
     * This is the same instance that getErrorLiveDataLazy returns, so errors posted through either
     * reach the same observers.
     */
    public final pb3 errorLiveData = getErrorLiveDataLazy();
    public final em2 resultLiveDataLazy = kotlin.a.a(new LazyValueFactory(15));
    public DateTimeSetting originalParams;
    public DateTimeSetting params;

    public final void applySettings() {
        DateTimeSetting dateTimeSetting = this.params;
        // A missing params and a missing timezone post the same error, so observers cannot tell
        // them apart. Nothing is launched in either case.
        if (dateTimeSetting == null) {
            ViewInflater.postError(5302, "params is missing!", getErrorLiveDataLazy());
            return;
        }
        TimezoneSetting timezoneSetting = dateTimeSetting.getTimezoneSetting();
        if (timezoneSetting == null) {
            ViewInflater.postError(5302, "params is missing!", getErrorLiveDataLazy());
            return;
        }
        ok0 scope = vm6.a(this);
        wz0 defaultDispatcher = c51.a;
        // Returns before the settings are applied. The outcome only arrives through the coroutine.
        ut6.c(scope, cz0.f, null, new DateTimeViewModel$applySettings$1(this, timezoneSetting, dateTimeSetting, null), 2);
    }

    public final void loadSettings() {
        ok0 scope = vm6.a(this);
        wz0 defaultDispatcher = c51.a;
        ut6.c(scope, cz0.f, null, new DateTimeViewModel$getDateTimeSettings$1(this, null), 2);
    }

    public final pb3 getErrorLiveDataLazy() {
        return (pb3) this.errorLiveDataLazy.getValue();
    }

    /**
     * Any missing setting or null timezone counts as "no changes", never as a change.
     */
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
        // With sync enabled (1), the manual date and time fields are ignored. For example, if only
        // the hour differs, the result is false.
        if (dateTimeSetting.getEnableSynchronizeNtpServer() == 1) {
            return dateTimeSetting.getDateFormat() != dateTimeSetting2.getDateFormat() || dateTimeSetting.getTimeFormat() != dateTimeSetting2.getTimeFormat() || dateTimeSetting.getEnableSynchronizeNtpServer() != dateTimeSetting2.getEnableSynchronizeNtpServer() || !qe2.a(dateTimeSetting.getNtpServer(), dateTimeSetting2.getNtpServer()) || !qe2.a(dateTimeSetting.getFrequency(), dateTimeSetting2.getFrequency()) || !timezone.equals(timezone2);
        }
        // With sync off, the NTP server and frequency are ignored and the manual date and time are
        // compared instead.
        if (dateTimeSetting.getDateFormat() != dateTimeSetting2.getDateFormat() || dateTimeSetting.getTimeFormat() != dateTimeSetting2.getTimeFormat() || dateTimeSetting.getEnableSynchronizeNtpServer() != dateTimeSetting2.getEnableSynchronizeNtpServer() || dateTimeSetting.getYear() != dateTimeSetting2.getYear() || dateTimeSetting.getMonth() != dateTimeSetting2.getMonth() || dateTimeSetting.getDay() != dateTimeSetting2.getDay() || dateTimeSetting.getHour() != dateTimeSetting2.getHour() || dateTimeSetting.getMinute() != dateTimeSetting2.getMinute() || dateTimeSetting.getSecond() != dateTimeSetting2.getSecond() || !timezone.equals(timezone2)) {
            return true;
        }
        return false;
    }
}
