/*
 * Gives a static entry point that builds the priority-update coroutine for one NAS login, with its
 * context and callback, and returns it wrapped in a SuspendFlow.
 */
package com.velveza.libraryasustorlogin.login.kt;

import android.content.Context;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import unnamed.SuspendFlow;
import unnamed.UpdateCallback;

public abstract class LoginPriorityManagerKt {
    public static SuspendFlow startPriorityUpdate(Context context, NasLoginInfoEntity entity, UpdateCallback callback) {
        LoginPriorityManager$startPriorityUpdate$2 coroutine = new LoginPriorityManager$startPriorityUpdate$2(context, entity, callback, null);
        return new SuspendFlow(coroutine);
    }
}
