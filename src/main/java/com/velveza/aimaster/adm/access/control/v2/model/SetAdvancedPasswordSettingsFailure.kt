/*
 * Maps an advanced-password-settings error code and message to a Failure. invoke puts the pair
 * into a new instance and runs invokeSuspend immediately, returning the Failure without
 * suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.access.control.v2.model

import unnamed.Failure
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class SetAdvancedPasswordSettingsFailure(
    continuation: Continuation<Any?>?
) : SuspendLambda(3, continuation), (Int, String?, Continuation<Any?>) -> Any? {

    private var code = 0
    private var message: String? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // 5401 is reported under this request's own error code
        val realCode = if (code == 5401) 54017 else code
        return Failure(realCode, message)
    }

    override fun invoke(p1: Int, p2: String?, p3: Continuation<Any?>): Any? {
        val invoke = SetAdvancedPasswordSettingsFailure(p3)
        invoke.code = p1
        invoke.message = p2
        return invoke.invokeSuspend(Result.success(Unit))
    }
}
