package com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel;

import unnamed.c51;
import unnamed.cz0;
import unnamed.em2;
import unnamed.ky5;
import unnamed.ok0;
import unnamed.os5;
import unnamed.pb3;
import unnamed.ut6;
import unnamed.vm6;
import unnamed.wz0;

public final class UserCreateNotificationViewModel extends ky5 {

    public final em2 advancedSettingsLazy = kotlin.a.a(new os5(6));

    /**
     * Initialized from advancedSettingsLazy, so that field must stay declared above this one.
     */
    public final pb3 advancedSettingsFlow = (pb3) advancedSettingsLazy.getValue();

    public boolean advancedPasswordEnabled;

    public final em2 passwordRulesLazy = kotlin.a.a(new os5(7));

    /**
     * Each call launches a new job and throws away the result of ut6.c, so repeated calls are not
     * tracked.
     */
    public final void loadAdvancedPasswordSettings() {
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        ut6.c(scope, cz0.f, null, new UserCreateNotificationViewModel$loadAdvancedPasswordSettings$1(this, null), 2);
    }
}
