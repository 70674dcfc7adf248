/*
 * Turns a user-information error code and message into a Failure, remapping three codes and
 * passing all others through. invoke copies the pair into a new instance and evaluates
 * invokeSuspend directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.access.control.v2.model

import unnamed.Failure
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class SetUserInformationFailure(
    continuation: Continuation<Any?>?
) : SuspendLambda(3, continuation), (Int, String?, Continuation<Any?>) -> Any? {

    private var code = 0
    private var message: String? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Generic error codes are reported under this request's own codes
        val realCode = when (code) {
            5005 -> 50051
            5013 -> 50131
            5401 -> 54013
            else -> code
        }
        return Failure(realCode, message)
    }

    override fun invoke(p1: Int, p2: String?, p3: Continuation<Any?>): Any? {
        val invoke = SetUserInformationFailure(p3)
        invoke.code = p1
        invoke.message = p2
        return invoke.invokeSuspend(Result.success(Unit))
    }
}
