package com.velveza.aimaster.adm.settings.notification.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.velveza.aimaster.adm.settings.notification.data.NotificationRule;
import com.velveza.aimaster.adm.settings.notification.data.NotificationSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import unnamed.c51;
import unnamed.cz0;
import unnamed.el0;
import unnamed.em2;
import unnamed.fl0;
import unnamed.i2;
import unnamed.od3;
import unnamed.ok0;
import unnamed.pb3;
import unnamed.pg;
import unnamed.qe2;
import unnamed.ut6;
import unnamed.vm6;
import unnamed.wz0;
import unnamed.xh3;

public final class NotificationViewModel extends pg {

    public NotificationSettings originalSettings;

    public NotificationSettings currentSettings;

    public final em2 informationLazy = kotlin.a.a(new od3(21));
    public final em2 warningLazy = kotlin.a.a(new od3(23));
    public final em2 errorLazy = kotlin.a.a(new od3(25));
    public final em2 criticalLazy = kotlin.a.a(new od3(27));
    public final em2 saveLazy = kotlin.a.a(new od3(29));
    public final em2 loadLazy = kotlin.a.a(new xh3(1));

    public NotificationViewModel(@NonNull Application application) {
        super(application);
        information = (pb3) informationLazy.getValue();
        warning = (pb3) warningLazy.getValue();
        error = (pb3) errorLazy.getValue();
        critical = (pb3) criticalLazy.getValue();
        save = (pb3) saveLazy.getValue();
        load = (pb3) loadLazy.getValue();
    }

    /**
     * Also set before the constructor body runs, because field initializers run in textual order
     * ahead of it.
     */
    public final em2 toastLazy = kotlin.a.a(new xh3(3));
    public final em2 applyLazy = kotlin.a.a(new xh3(4));

    public final pb3 information;
    public final pb3 warning;
    public final pb3 error;
    public final pb3 critical;
    public final pb3 save;
    public final pb3 load;


    public final void applyNotificationSetting() {
        // Taken into a local so the launched work uses the settings present at call time, even if
        // currentSettings is replaced later.
        NotificationSettings settings = currentSettings;
        if (settings == null) {
            // With no settings, nothing is launched; an error with code 9344 is posted through the
            // error state instead.
            i2.y(9344, "settings is missing!", (pb3) errorLazy.getValue());
            return;
        }
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        ut6.c(scope, cz0.f, null, new NotificationViewModel$applyNotificationSetting$1(this, settings, null), 2);
    }

    /**
     * Returns false until both settings are present. A change in the push flag alone is enough to
     * count as a change.
     */
    public final boolean isSettingChanged() {
        if (currentSettings == null) {
            return false;
        }

        if (originalSettings == null) {
            return false;
        }

        if (currentSettings.isPushEnable() != originalSettings.isPushEnable()) {
            return true;
        }
        boolean subjectIsChanged = qe2.a(currentSettings.getSubject(), originalSettings.getSubject());
        // Rules are compared as sets of uids. Reordering or repeating a uid does not count here,
        // and neither do edits inside a rule that keeps its uid.
        Iterable currentRules = currentSettings.getRules();
        Collection currentUids = new ArrayList(fl0.m(currentRules, 10));
        for (Object item : currentRules) {

            NotificationRule it = (NotificationRule) item;
            currentUids.add((it.getUid()));
        }
        Set currentIds = el0.Y(currentUids);
        Iterable originalRules = originalSettings.getRules();
        Collection originalUids = new ArrayList(fl0.m(originalRules, 10));
        for (Object item : originalRules) {

            NotificationRule it = (NotificationRule) item;
            originalUids.add((it.getUid()));
        }
        Set originalIds = el0.Y(originalUids);
        boolean idSetIsEqual = qe2.a(currentIds, originalIds);
        return !subjectIsChanged || !idSetIsEqual;
    }

    public final void loadNotificationSetting() {
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        ut6.c(scope, cz0.f, null, new NotificationViewModel$loadNotificationSetting$1(this, null), 2);
    }

    // Always requests enabling, whatever the argument is.
    public final void setReceiveNotification(boolean enable) {
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        ut6.c(scope, cz0.f, null, new NotificationViewModel$setReceiveNotification$1(this, true, null), 2);
    }

}
