/*
 * Turns a permission status code into a boolean for the waiting callback: true only when the code
 * equals PackageManager.PERMISSION_GRANTED.
 */
package com.velveza.aimaster.settings;

import android.content.pm.PackageManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PermissionResultCallback extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final Function1<? super Boolean, Unit> result;

    public PermissionResultCallback(Function1<? super Boolean, Unit> result) {
        super(1);
        this.result = result;
    }

    @Override
    public Unit invoke(Integer resultCode) {
        onPermissionResult(resultCode);
        return Unit.INSTANCE;
    }

    public final void onPermissionResult(int resultCode) {
        // Example: 0 (PERMISSION_GRANTED) gives true and -1 (PERMISSION_DENIED) gives false; any
        // other code also gives false.
        result.invoke(resultCode == PackageManager.PERMISSION_GRANTED);
    }
}
