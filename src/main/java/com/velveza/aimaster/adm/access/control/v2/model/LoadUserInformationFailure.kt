/*
 * Turns an error code and message into a Failure, swapping one shared code for a request-specific
 * one. Each invoke builds a fresh instance holding the pair and runs invokeSuspend at once, so the
 * result is returned without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.access.control.v2.model

import unnamed.Failure
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class LoadUserInformationFailure(
    continuation: Continuation<Any?>?
) : SuspendLambda(3, continuation), (Int, String?, Continuation<Any?>) -> Any? {

    private var code = 0
    private var message: String? = null

    /**
     * Example: code 5401 with message m yields Failure(54011, m), while any other code, such as
     * 9000, passes through unchanged.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // 5401 is reported under this request's own error code
        val realCode = if (code == 5401) 54011 else code
        return Failure(realCode, message)
    }

    override fun invoke(p1: Int, p2: String?, p3: Continuation<Any?>): Any? {
        val invoke = LoadUserInformationFailure(p3)
        invoke.code = p1
        invoke.message = p2
        return invoke.invokeSuspend(Result.success(Unit))
    }
}
