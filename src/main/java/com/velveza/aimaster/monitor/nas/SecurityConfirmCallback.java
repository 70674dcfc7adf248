package com.velveza.aimaster.monitor.nas;

import com.velveza.aimaster.R;

import unnamed.c51;
import unnamed.cz0;
import unnamed.dp5;
import unnamed.hu1;
import unnamed.qq2;
import unnamed.ut6;
import unnamed.wz0;

/**
 * Callback for the security confirmation: shows a loading dialog, then starts the confirm
 * coroutine for the given activity.
 */
public final class SecurityConfirmCallback implements hu1 {

    public final BaseNasStatusActivity activity;

    public SecurityConfirmCallback(BaseNasStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object b() {
        int initialState = BaseNasStatusActivity.INITIAL_STATE;
        BaseNasStatusActivity baseactivity = activity;
        // Shown before the coroutine starts, so it is already visible while that work runs.
        baseactivity.showLoadingDialog(activity.getString(R.string.manage_loading));
        BaseNasStatusActivity innerActivity = activity;
        BaseNasStatusActivity$showSecurityConfirmDialog$1$1 uICoroutineSuspend = new BaseNasStatusActivity$showSecurityConfirmDialog$1$1(
                innerActivity, null);
        qq2 baseLifecycleCoroutineScope = androidx.lifecycle.a.a(innerActivity);
        wz0 dispatcher = c51.a;
        // Launched against the activity's own scope, so the work is tied to that activity.
        ut6.c(baseLifecycleCoroutineScope, cz0.f, null, uICoroutineSuspend, 2);
        return dp5.a;
    }
}
