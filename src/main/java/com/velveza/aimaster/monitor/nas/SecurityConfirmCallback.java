/*
 * A no-argument callback bound to one status activity. When invoked, it first shows a loading
 * dialog with the manage-loading text on the calling thread. It then launches a coroutine on the
 * IO dispatcher that runs showSecurityConfirmDialog.
 */
package com.velveza.aimaster.monitor.nas;

import com.velveza.aimaster.R;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SecurityConfirmCallback implements Function0<Unit> {

    public final BaseNasStatusActivity activity;

    public SecurityConfirmCallback(BaseNasStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        BaseNasStatusActivity baseactivity = activity;
        baseactivity.showLoadingDialog(activity.getString(R.string.manage_loading));
        BaseNasStatusActivity innerActivity = activity;
        // Launched in the activity's lifecycle scope, so the coroutine is cancelled when the
        // activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(innerActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, cont) -> innerActivity.showSecurityConfirmDialog(cont));
        return Unit.INSTANCE;
    }
}
