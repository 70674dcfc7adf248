/*
 * Keeps two NotificationSetting snapshots, originalSetting and currentSetting. It answers whether
 * any alert level is effectively on and whether the edits differ from the snapshot. It starts
 * load, apply and receive-toggle work by handing ut6.c a new task object that carries this
 * instance. The four level fields are filled from their lazy holders while the object is built, so
 * they are ready before any caller reads them. Both snapshots start null, and both checks return
 * false until each snapshot they need has been set.
 */
package com.velveza.aimaster.adm.settings.notification.adm300.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.velveza.aimaster.adm.settings.notification.adm300.data.NotificationSetting;

import unnamed.c51;
import unnamed.cz0;
import unnamed.em2;
import unnamed.od3;
import unnamed.ok0;
import unnamed.pb3;
import unnamed.pg;
import unnamed.ut6;
import unnamed.vm6;
import unnamed.wz0;
import unnamed.xh3;

public final class Adm300NotificationViewModel extends pg {

    /**
     * Baseline the edits are compared against; isSettingChanged returns false while it is null.
     */
    public NotificationSetting originalSetting;

    public NotificationSetting currentSetting;

    public final em2 informationLazy = kotlin.a.a(new od3(22));
    public final em2 warningLazy = kotlin.a.a(new od3(24));
    public final em2 errorLazy = kotlin.a.a(new od3(26));
    public final em2 criticalLazy = kotlin.a.a(new od3(28));
    public final em2 saveLazy = kotlin.a.a(new xh3(0));
    public final em2 loadLazy = kotlin.a.a(new xh3(2));

    public Adm300NotificationViewModel(@NonNull Application application) {
        super(application);

        // Field initializers such as informationLazy run before this constructor body, so the
        // holders already exist when they are read here.
        information = (pb3) informationLazy.getValue();
        warning = (pb3) warningLazy.getValue();
        error = (pb3) errorLazy.getValue();
        critical = (pb3) criticalLazy.getValue();
    }

    public final pb3 information;
    public final pb3 warning;
    public final pb3 error;
    public final pb3 critical;


    public final void applyNotificationSetting() {
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        ut6.c(scope, cz0.f, null, new NotificationViewModel$applyNotificationSetting$1(this, null), 2);
    }

    public final pb3 getCriticalState() {
        return (pb3) criticalLazy.getValue();
    }

    /**
     * Push must be on and at least one level must be on: push on with only critical on gives true,
     * and push off with all four levels on gives false.
     */
    public final boolean isAnyNotificationEnabled() {
        if (currentSetting == null) {
            return false;
        }
        return currentSetting.isPushEnable() && (currentSetting.isInformationEnable()
                || currentSetting.isWarningEnable()
                || currentSetting.isErrorEnable()
                || currentSetting.isCriticalEnable());
    }

    public final boolean isSettingChanged() {
        if (currentSetting == null) {
            return false;
        }

        if (originalSetting == null) {
            return false;
        }

        if (currentSetting.isPushEnable() != originalSetting.isPushEnable()) {
            return true;
        }
        // With push off in both snapshots the level flags are ignored, so flipping only
        // information then reports no change.
        if (!currentSetting.isPushEnable()) {
            return false;
        }

        return (currentSetting.isInformationEnable() != originalSetting.isInformationEnable()) ||
                (currentSetting.isWarningEnable() != originalSetting.isWarningEnable()) ||
                (currentSetting.isErrorEnable() != originalSetting.isErrorEnable()) ||
                (currentSetting.isCriticalEnable() != originalSetting.isCriticalEnable());
    }

    public final void loadNotificationSetting() {
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        ut6.c(scope, cz0.f, null, new NotificationViewModel$loadNotificationSetting$1(this, null), 2);
    }

    // Requests enabling or disabling, as the argument says.
    public final void setReceiveNotification(boolean enable) {
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        ut6.c(scope, cz0.f, null, new NotificationViewModel$setReceiveNotification$1(this, enable, null), 2);
    }
}
