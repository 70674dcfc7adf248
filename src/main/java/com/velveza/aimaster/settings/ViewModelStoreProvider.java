/*
 * Supplies the activity's ViewModelStore, so the settings view model is kept in the activity's own
 * store and, as with any ComponentActivity store, survives configuration changes.
 */
package com.velveza.aimaster.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity componentActivity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.componentActivity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.componentActivity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
